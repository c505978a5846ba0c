// Stand-in for the Kidoz ad network's interstitial: only logs.
package com.ralmero.pancakemaker;

import android.util.Log;

public class KidozWrapper {
	public static void showInterstetial() { Log.d("KidozWrapper", "interstitial"); }
}
