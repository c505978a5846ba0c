// Stand-in for the billing library: answers unpaid, no purchase completes, only logs.
package com.ralmero.inAppV3;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class TenlogixInApp {
	public static void initInApp(Activity a) { Log.d("TenlogixInApp", "init"); }
	public static void LaunchPurchase(String sku) { Log.d("TenlogixInApp", "unpaid " + sku); }
	public static void onActivityResult(int req, int res, Intent data) { Log.d("TenlogixInApp", "result " + res); }
	public static void destroyHelper() { Log.d("TenlogixInApp", "destroy"); }
}
