// Stand-in for the ad service: shows no ads, logs; a rewarded video counts as watched.
package com.ralmero.dynamicads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class TenlogixAds {
	public interface IuserInIcentivizedCallback {
		void incentivizeUsers();
	}

	static Activity act;
	static boolean rated;

	static void log(String m) { Log.d("TenlogixAds", m); }

	public static void onCreate(Activity a, FrameLayout l, String place, ImageView cross) {
		act = a;
		log("onCreate " + place);
	}
	public static void onResume(Activity a) { log("onResume"); }
	public static void onPause(Activity a) { log("onPause"); }
	public static void dismissAll() { log("dismissAll"); }
	public static void logScreen(String s) { log("screen " + s); }
	public static void logEvent(String c, String e) { log("event " + c + " " + e); }
	public static void getInterestitial(String place, Activity a) { log("interstitial " + place); }

	public static boolean isInternetOn() {
		if (act == null) return false;
		NetworkInfo n = ((ConnectivityManager) act.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return n != null && n.isConnected();
	}

	public static void showRewardedVideoAd(Activity a) {
		if (a instanceof IuserInIcentivizedCallback) ((IuserInIcentivizedCallback) a).incentivizeUsers();
	}

	public static void ShowRateDialog(Activity a) {
		a.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + a.getPackageName())));
		rated = true;
	}

	public static boolean isAppRatedByUser() { return rated; }
}
