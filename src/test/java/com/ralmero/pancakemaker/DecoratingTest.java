/*
 * Robolectric tests for the decorating screen. Each test builds a DecoratingActivity, advances it
 * with Game, taps scene entities, and checks the dialogs, toasts, stored coins and started
 * activities that follow. The helpers map button numbers onto scene children, accept the latest
 * dialog and open the rating panel.
 */
package com.ralmero.pancakemaker;

import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;

import com.ralmero.dynamicads.TenlogixAds;

import java.io.File;
import java.lang.reflect.Field;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DecoratingTest {
	DecoratingActivity a;
	DecorationScene d;

	void start() {
		a = Robolectric.buildActivity(DecoratingActivity.class).setup().get();
		Game.run(1);
		d = a.DecScene;
	}

	// The scene's buttons after the background and plate: categories 1-6, 7 Done, 8 Free Coins.
	void tap(int button) {
		// Children 0 and 1 are the background and plate, so button b is child b + 1; Done (7) is
		// child 8.
		Game.tap(a, d.getChild(1 + button));
	}

	AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void ok() {
		dialog().getButton(BUTTON_POSITIVE).performClick();
		Game.run(0.1);
	}

	void rating() {
		// With no category used, Done raises the unused-category dialog, and accepting it opens
		// the rating panel.
		tap(7);
		ok();
	}

	String next() {
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void decorationSceneWaitsForItsTextures() {
		a = Robolectric.buildActivity(DecoratingActivity.class).setup().get();
		while (a.DecScene == null) Game.run(0.01);
		BitmapTextureAtlas t = new BitmapTextureAtlas(8, 8, TextureOptions.BILINEAR);
		a.DecScene.myTextures.add(t);
		Game.run(1);
		assertSame(a.LoadingScene, a.myEngine.getScene());
		a.getTextureManager().loadTexture(t);
		Game.run(0.1);
		assertSame(a.DecScene, a.myEngine.getScene());
	}

	@Test
	public void freeItemOfEachKindGoesOnThePancake() {
		start();
		Class<?>[] kinds = {Fruits.class, Creams.class, Syrups.class, MoreItems.class, Biscuits.class, Holidays.class};
		// Each copy must fit inside the plate and sit somewhere other than the previous copy.
		// After one item of every category, all six stars show.
		Sprite plate = (Sprite) d.getChild(1), last = plate;
		for (int i = 1; i < 7; i++) {
			tap(i);
			Sprite item = d.Shown.get(0);
			assertSame(kinds[i - 1], item.getClass());
			Game.tap(a, item);
			Sprite copy = (Sprite) d.getChild(d.getChildCount() - 1);
			assertSame(item.getTextureRegion(), copy.getTextureRegion());
			assertTrue(copy.getX() > plate.getX() && copy.getX() + copy.getWidth() < plate.getX() + plate.getWidth());
			assertTrue(copy.getY() > plate.getY() && copy.getY() + copy.getHeight() < plate.getY() + plate.getHeight());
			assertTrue(copy.getX() != last.getX() || copy.getY() != last.getY());
			last = copy;
		}
		tap(7);
		assertTrue(d.Rating.hasParent());
		for (Sprite s : d.Stars) assertTrue(s.isVisible());
	}

	@Test
	public void unlockTakesTheCoinsAndLasts() {
		start();
		// On a fresh store this gives 250 coins, and two 100-coin unlocks leave 50. Index 4 of
		// MyFruits is item 5, the first lockable one.
		Prefs.setCoins(250);
		Fruits f = d.MyFruits.get(4);
		Game.tap(a, f);
		assertEquals("This Item is Locked", shadowOf(dialog()).getTitle());
		ok();
		assertFalse(f.locked || f.myLock.hasParent());
		tap(3);
		Syrups s = d.MYSyrups.get(5);
		Game.tap(a, s);
		ok();
		assertFalse(s.locked || s.myLock.hasParent());
		assertEquals(50, Prefs.getCoins());
		// A second start rebuilds the scene from Prefs. Both unlocks persist, while syrup 5 and
		// biscuit 6 remain locked.
		start();
		assertFalse(d.MyFruits.get(4).locked || d.MYSyrups.get(5).locked);
		assertTrue(d.MYSyrups.get(4).locked && d.MyBiscuits.get(5).locked);
	}

	@Test
	public void tooFewCoinsOfferTheStore() {
		start();
		// 99 coins is one short of the 100-coin price.
		Prefs.setCoins(99);
		Game.tap(a, d.MyFruits.get(5));
		assertEquals("Less Gold Coins.", shadowOf(dialog()).getTitle());
		ok();
		assertEquals(Store.class.getName(), next());
	}

	@Test
	public void doneWarnsOfTheFirstUnusedCategoryThenRates() {
		start();
		// With only fruits used, Done warns about another category first. After OK, the rating
		// shows one star of six.
		Game.tap(a, d.MyFruits.get(0));
		tap(7);
		assertTrue(shadowOf(dialog()).getMessage().toString().startsWith("You have not utilized Icings."));
		ok();
		assertTrue(d.Rating.hasParent() && d.Stars[0].isVisible());
		assertFalse(d.Stars[1].isVisible());
	}

	@Test
	public void okAndBackCloseTheRating() {
		start();
		rating();
		Game.tap(a, d.RatingButtons[0]);
		assertFalse(d.Rating.hasParent());
		Game.tap(a, d.MyFruits.get(0));
		assertTrue(d.used[1]);
		rating();
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 4));
		Game.run(0.1);
		assertFalse(d.Rating.hasParent() || dialog().isShowing());
	}

	@Test
	public void rateOnceThenToast() throws Exception {
		// rated is static and is reset here, so an earlier test cannot make the first Rate tap
		// show the toast.
		Field rated = TenlogixAds.class.getDeclaredField("rated");
		rated.setAccessible(true);
		rated.setBoolean(null, false);
		start();
		rating();
		Game.tap(a, d.RatingButtons[1]);
		assertEquals(Intent.ACTION_VIEW, shadowOf(a).getNextStartedActivity().getAction());
		Game.tap(a, d.RatingButtons[1]);
		assertEquals("You have already rated Pan Cake Maker", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	@Test
	public void shareSendsThePictureAndEatOpensEating() {
		start();
		rating();
		Game.tap(a, d.RatingButtons[2]);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, i.getAction());
		// The chooser wraps a send intent whose stream must name an existing .png file.
		Uri u = ((Intent) i.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
		assertTrue(u.getPath().endsWith(".png") && new File(u.getPath()).exists());
		Game.tap(a, d.RatingButtons[3]);
		assertTrue(a.isFinishing());
		assertEquals(Eating.class.getName(), next());
	}

	@Test
	public void freeCoinsAdd200() {
		start();
		tap(8);
		assertEquals(200, Prefs.getCoins());
		assertEquals("You have been rewarded with 200 Coins for Watching a Video.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void backAsksBeforeTheMainMenu() {
		start();
		a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 4));
		Game.run(0.1);
		assertSame(a.ExitDialog, dialog());
		ok();
		assertTrue(a.isFinishing());
		assertEquals(MainMenuActivity.class.getName(), next());
	}

	@Test
	public void disabledMusicStaysOffAfterAPause() {
		// MusicEnable is static, so the finally block restores it for later tests.
		Settings.MusicEnable = false;
		try {
			ActivityController<DecoratingActivity> c = Robolectric.buildActivity(DecoratingActivity.class).setup();
			Game.run(1);
			c.pause().resume();
			assertFalse(c.get().bgMusic.isPlaying());
		} finally {
			Settings.MusicEnable = true;
		}
	}

	@Test
	public void adCloseHidesTheAdsFor30Seconds() {
		a = Robolectric.buildActivity(DecoratingActivity.class).setup().get();
		a.adcrossingbtn.performClick();
		Game.run(29.9);
		// VISIBLE is 0 and INVISIBLE is 4, so the OR equals VISIBLE only when both views are
		// visible.
		assertEquals(View.INVISIBLE, a.AddsLayout.getVisibility() | a.adcrossingbtn.getVisibility());
		Game.run(0.2);
		assertEquals(View.VISIBLE, a.AddsLayout.getVisibility() | a.adcrossingbtn.getVisibility());
	}
}
