/*
 * Test helpers that idle Robolectric's main looper, where the engine posts its frames, and turn a
 * sprite into touch events on the game's view. tap sends a down, then an up, then idles 0.1 s, so
 * touches queued for the update thread reach the scene on a later frame.
 */
package com.ralmero.pancakemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/** Test helper: lets the engine run its frames and taps entities through the RenderSurfaceView. */
class Game {
	static void run(double seconds) {
		// Seconds become whole milliseconds, so 0.01 gives 10 ms, which is shorter than the
		// engine's 16 ms frame delay.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	static void tap(BaseGameActivity a, Entity e) {
		touch(a, e, MotionEvent.ACTION_DOWN);
		touch(a, e, MotionEvent.ACTION_UP);
		run(0.1);
	}

	static void touch(BaseGameActivity a, Entity e, int action) {
		Sprite s = (Sprite) e;
		// The sprite's centre in scene coordinates is half its size plus the positions of the
		// sprite and of every ancestor. This mirrors the way Scene subtracts those positions.
		float x = s.getWidth() / 2, y = s.getHeight() / 2;
		for (Entity p = e; p != null; p = p.getParent()) {
			x += p.getX();
			y += p.getY();
		}
		View v = view(a);
		Camera c = a.getEngine().getCamera();
		// Scene coordinates are scaled by view size over camera size, the inverse of
		// Engine.onTouch. With a camera 800 wide and a view 400 wide, x 200 is sent as 100, and
		// the engine turns it back into 100 × 800/400 = 200.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * v.getWidth() / c.getWidth(), y * v.getHeight() / c.getHeight(), 0));
	}

	static View view(Activity a) {
		View v = a.findViewById(R.id.xmllayoutRenderSurfaceView);
		// Falls back to the first child of the content frame when the layout has no view with the
		// render surface id.
		return v != null ? v : ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
	}
}
