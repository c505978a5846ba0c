/*
 * Exercises the store screen: the coin total label, offer buttons that only launch purchases,
 * purchase callbacks that add coins or unlock every category, a rewarded video worth 200 coins and
 * a one-time like offer that needs a connection. Coins and unlocks are read and written through
 * Prefs, and the label is checked against them.
 */
package com.ralmero.pancakemaker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.net.NetworkInfo.State;
import android.view.KeyEvent;
import android.view.View;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
	/**
	 * The controller is built but not yet created. open() runs setup, and likeUsOnlineOnce later
	 * reuses the same controller to pause and resume.
	 */
	ActivityController<Store> c = Robolectric.buildActivity(Store.class);

	Store open() {
		return c.setup().get();
	}

	String total(Store s) {
		return s.Totals.getText().toString();
	}

	@Test
	public void opensWithCoinTotal() {
		Prefs.InitializePrefs(RuntimeEnvironment.getApplication());
		// Coins are stored before open(), so the label must show the saved 70 from the moment it
		// is created.
		Prefs.setCoins(70);
		assertEquals("70", total(open()));
	}

	@Test
	public void offersLaunchPurchaseUnpaidGrantNothing() {
		Store s = open();
		View[] v = {s.offer1, s.offer2, s.offer3, s.offer4, s.offer5, s.offer7, s.offer8};
		String[] sku = {"gc100", "gc400", "gc1000", "gc2000", "gc5000", "gc7000", "unlockall"};
		for (int i = 0; i < v.length; i++) {
			v[i].performClick();
			List<ShadowLog.LogItem> l = ShadowLog.getLogsForTag("TenlogixInApp");
			// TenlogixInApp here only logs "unpaid" plus the SKU, so the newest log line under
			// that tag shows which SKU each button launched. Index i pairs each view with its SKU,
			// and offer6 is left out.
			assertEquals("unpaid " + sku[i], l.get(l.size() - 1).msg);
		}
		// No purchase completes, so coins stay at 0 and fruit 5 stays locked.
		assertEquals("0", total(s));
		assertFalse(Prefs.getFruits(5));
	}

	@Test
	public void paidPackAddsItsSizeUnlockAllUnlocksAll() {
		Store s = open();
		int n = 0;
		for (int k : new int[] {100, 400, 1000, 2000, 5000, 7000}) {
			s.UpdateAgainstResponse("gc" + k);
			// n is a running sum, so the expected totals are 100, 500, 1500, 3500, 8500 and 15500.
			assertEquals("" + (n += k), total(s));
		}
		s.UpdateAgainstResponse("unlockall");
		// unlockall must leave the 15500 coins unchanged and unlock the sampled item of each
		// category, indices 5 through 10.
		assertEquals(n, Prefs.getCoins());
		assertTrue(Prefs.getFruits(5) && Prefs.getCreams(6) && Prefs.getBiscuits(7)
				&& Prefs.getSyrups(8) && Prefs.getMoreItems(9) && Prefs.getHolidays(10));
	}

	@Test
	public void watchVideoAdds200() {
		Store s = open();
		// The ads class here rewards any activity that implements its callback as soon as the
		// video is asked for, so 200 coins are expected right after the click.
		s.videoOffer.performClick();
		assertEquals("200", total(s));
		assertEquals("You have been rewarded with 200 Coins.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void likeUsOnlineOnce() {
		Store s = open();
		s.offer6.performClick();
		Intent i = shadowOf(s).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("https://www.facebook.com/examplestudio", i.getDataString());
		// The 20-coin reward is checked after the pause and resume that follow opening the page.
		c.pause().resume();
		assertEquals("20", total(s));
		s.offer6.performClick();
		// A second click must show the toast, keep 20 coins and start no activity.
		assertEquals("Offer already availed.", ShadowToast.getTextOfLatestToast());
		assertEquals(20, Prefs.getCoins());
		assertNull(shadowOf(s).getNextStartedActivity());
	}

	@Test
	public void likeUsOfflineThenOnWifi() {
		Store s = open();
		// Type 0 (ConnectivityManager.TYPE_MOBILE) and type 1 (TYPE_WIFI) are both set
		// disconnected before the first click.
		net(s, 0, false);
		net(s, 1, false);
		s.offer6.performClick();
		assertEquals("No Internet Connection.", ShadowToast.getTextOfLatestToast());
		assertEquals(0, Prefs.getCoins());
		assertNull(shadowOf(s).getNextStartedActivity());
		net(s, 1, true);
		s.offer6.performClick();
		// Here the 20 coins must be present straight after the click, with no pause and resume.
		assertEquals(20, Prefs.getCoins());
	}

	void net(Store s, int type, boolean on) {
		// Builds an available NetworkInfo of the given type and subtype 0, connected or
		// disconnected according to on, and registers it for that type on the shadow
		// ConnectivityManager.
		shadowOf(s.getSystemService(ConnectivityManager.class)).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
				on ? DetailedState.CONNECTED : DetailedState.DISCONNECTED, type, 0, true, on ? State.CONNECTED : State.DISCONNECTED));
	}

	@Test
	public void backFinishes() {
		Store s = open();
		assertTrue(s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(0, 4)));
		assertTrue(s.isFinishing());
	}
}
