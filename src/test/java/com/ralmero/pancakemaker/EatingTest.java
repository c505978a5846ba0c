/*
 * Checks the eating screen with Robolectric rendering real pixels. Touches on the pancake are
 * recorded as bites and drawn as holes that show the background, touches beside it record nothing,
 * and Back goes to the main menu. JUnit builds a new instance for each test, so every test gets
 * its own activity and Panel, taken as the first child of the content view.
 */
package com.ralmero.pancakemaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EatingTest {
	Eating a = Robolectric.buildActivity(Eating.class).setup().get();
	Panel p = (Panel) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	RectF r = p.rect;

	void touch(float x, float y) {
		// Only an ACTION_DOWN is sent, with down and event time 0 and no meta state, so each down
		// on its own must record a bite.
		p.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	@Test
	public void touchesOnPancakeLeaveBites() {
		// d is a third of the width, so the points d left of and d below the centre stay inside
		// the rectangle, which reaches only half a width from it.
		float x = r.centerX(), y = r.centerY(), d = r.width() / 3;
		touch(x - d, y);
		touch(x, y + d);
		assertEquals(Arrays.asList(new PointF(x - d, y), new PointF(x, y + d)), p.bites);
		Bitmap b = Bitmap.createBitmap(p.getWidth(), p.getHeight(), Bitmap.Config.ARGB_8888);
		p.draw(new Canvas(b));
		// Pixel (0, 0) gives the background colour: the two bitten points must match it and the
		// unbitten point d above the centre must not.
		int bg = b.getPixel(0, 0);
		assertEquals(bg, b.getPixel((int) (x - d), (int) y));
		assertEquals(bg, b.getPixel((int) x, (int) (y + d)));
		assertNotEquals(bg, b.getPixel((int) x, (int) (y - d)));
	}

	@Test
	public void touchBesidePancakeLeavesNone() {
		// Both points, one two pixels inside the top-left corner and one five pixels right of the
		// rectangle, must leave no bite, so being inside the rectangle is not enough on its own.
		touch(r.left + 2, r.top + 2);
		touch(r.right + 5, r.centerY());
		assertTrue(p.bites.isEmpty());
	}

	@Test
	public void backOpensMainMenu() {
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 4)));
		assertTrue(a.isFinishing());
		assertEquals(MainMenuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
