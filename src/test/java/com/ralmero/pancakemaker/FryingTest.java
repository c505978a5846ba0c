/*
 * Drives the frying activity through its AndEngine scenes, with Game idling the main looper so the
 * engine's posted frames run. The tests follow the stove, frying and decorating flow, the loading
 * scene waiting for the stove's textures, music staying off after a pause, the Back confirmation
 * dialog and a shortcut broadcast sent on the first start only. They read the activity's fields
 * and scenes directly, so renaming those fields breaks these tests.
 */
package com.ralmero.pancakemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;

import java.util.List;

import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FryingTest {
	@Test
	public void stoveThenFryingOpensDecorating() {
		FryingActivity a = Robolectric.buildActivity(FryingActivity.class).setup().get();
		// One second of frames must be enough for the stove scene to become the engine's scene.
		Game.run(1);
		StoveScene stove = a.StvScene;
		assertSame(stove, a.myEngine.getScene());
		// The first tap leaves the knob at 0 degrees and the helper arrow then shows. Only the
		// second tap, after two more seconds, turns the knob to 90.
		Game.tap(a, stove.Temp);
		assertEquals(0, stove.Button.getRotation(), 0);
		Game.run(2);
		assertTrue(a.myAssist.Arrow.isVisible());
		Game.tap(a, stove.Temp);
		assertEquals(90, stove.Button.getRotation(), 0);
		Game.run(2);
		// The 0.02 tolerance allows the fire's alpha to land near 1 rather than exactly on it
		// after two seconds of frames.
		assertEquals(1, stove.fire.getAlpha(), 0.02);
		float x = stove.Pan.getX();
		Game.tap(a, stove.Pan);
		// Tapping the pan must move it left and leave Next visible for the move to the frying
		// scene.
		assertTrue(stove.Pan.getX() < x);
		assertTrue(stove.Next.isVisible());
		Game.tap(a, stove.Next);
		FryingScene fry = a.fryScene;
		assertSame(fry, a.myEngine.getScene());
		Game.tap(a, fry.Pan);
		assertTrue(fry.Pancake.isVisible());
		// Next stays hidden just after the pancake appears and must show after two more seconds.
		assertFalse(fry.Next.isVisible());
		Game.run(2);
		assertTrue(fry.Next.isVisible());
		Game.tap(a, fry.Next);
		assertTrue(a.isFinishing());
		assertEquals(DecoratingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void stoveShowsOnceItsTexturesFollowTheFryingOnes() {
		FryingActivity a = Robolectric.buildActivity(FryingActivity.class).setup().get();
		while (a.StvScene == null) Game.run(0.01);
		BitmapTextureAtlas t = new BitmapTextureAtlas(8, 8, TextureOptions.BILINEAR);
		a.StvScene.myTextures.add(t);
		Game.run(1);
		// While the extra 8x8 atlas is not loaded, the loading scene must stay on screen. Once the
		// texture manager loads it, 0.1 s of frames must switch to the stove scene.
		assertSame(a.LoadingScene, a.myEngine.getScene());
		a.getTextureManager().loadTexture(t);
		Game.run(0.1);
		assertSame(a.StvScene, a.myEngine.getScene());
	}

	@Test
	public void disabledMusicStaysOffAfterAPause() {
		// MusicEnable is static, so the finally block sets it back to true even when an assertion
		// fails, and later tests start with music on.
		Settings.MusicEnable = false;
		try {
			ActivityController<FryingActivity> c = Robolectric.buildActivity(FryingActivity.class).setup();
			Game.run(1);
			// Pausing and then resuming must not start music that the setting turned off.
			c.pause().resume();
			assertFalse(c.get().bgMusic.isPlaying());
		} finally {
			Settings.MusicEnable = true;
		}
	}

	@Test
	public void backAsksBeforeTheMainMenu() {
		FryingActivity a = Robolectric.buildActivity(FryingActivity.class).setup().get();
		// Back must open a confirmation dialog. Each 0.1 s idle lets posted work run before the
		// dialog is read and after each button press.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
		Game.run(0.1);
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		d.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		Game.run(0.1);
		// The negative button must close the dialog and keep the activity. The positive button,
		// after a second Back, must finish it and start the main menu.
		assertFalse(d.isShowing() || a.isFinishing());
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, KeyEvent.KEYCODE_BACK));
		Game.run(0.1);
		d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Game.run(0.1);
		assertTrue(a.isFinishing());
		assertEquals(MainMenuActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void shortcutIsSentOnTheFirstStartOnly() {
		Robolectric.buildActivity(FryingActivity.class).setup();
		// Both activities share one application, so the second start must add no broadcast and
		// exactly one INSTALL_SHORTCUT intent is expected.
		Robolectric.buildActivity(FryingActivity.class).setup();
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		assertEquals(1, sent.size());
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", sent.get(0).getAction());
	}
}
