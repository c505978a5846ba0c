/*
 * Checks navigation out of the main menu and the mixing screen. Play starts mixing and Store
 * starts the store, a full tap on the mixing scene's background starts frying, and Back from
 * mixing returns to the main menu.
 */
package com.ralmero.pancakemaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	String next(Activity a) {
		// getNextStartedActivity removes the intent it returns from the shadow's queue, so
		// successive calls read started activities in the order they were started.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void playOpensMixingStoreOpensStore() {
		MainMenuActivity m = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		m.findViewById(R.id.play).performClick();
		assertEquals(MixingActivity.class.getName(), next(m));
		m.findViewById(R.id.store).performClick();
		assertEquals(Store.class.getName(), next(m));
	}

	@Test
	public void mixingTapOpensFrying() {
		MixingActivity a = Robolectric.buildActivity(MixingActivity.class).setup().get();
		// Half a second of frames lets the engine set its scene before it is cast to Default.
		Game.run(0.5);
		Default d = (Default) a.myEngine.getScene();
		// A down alone must not finish the screen. Only the full tap that follows, with its up,
		// must finish it and start frying.
		Game.touch(a, d.bg, MotionEvent.ACTION_DOWN);
		Game.run(0.1);
		assertFalse(a.isFinishing());
		Game.tap(a, d.bg);
		assertTrue(a.isFinishing());
		assertEquals(FryingActivity.class.getName(), next(a));
	}

	@Test
	public void mixingBackOpensMenu() {
		MixingActivity a = Robolectric.buildActivity(MixingActivity.class).setup().get();
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 4)));
		assertTrue(a.isFinishing());
		assertEquals(MainMenuActivity.class.getName(), next(a));
	}
}
