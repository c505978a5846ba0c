/*
 * Runs the coin shop screen: it shows the stored coin total, starts in-app purchases for the
 * tapped offer, plays a rewarded video, and grants a one-time bonus for opening a web page.
 * Purchases start in onClick through the billing helper. onActivityResult forwards results to that
 * helper, and UpdateAgainstResponse, the listener callback, credits Prefs by product ID and
 * redraws the total. A finished rewarded video is reported through incentivizeUsers. The Totals
 * label mirrors Prefs.getCoins() and is refreshed after each credit and on every resume but the
 * first.
 */
package com.ralmero.pancakemaker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmero.dynamicads.TenlogixAds;
import com.ralmero.dynamicads.TenlogixAds.IuserInIcentivizedCallback;
import com.ralmero.inAppV3.InAppListener;
import com.ralmero.inAppV3.TenlogixInApp;

public class Store extends Activity implements OnClickListener,InAppListener,IuserInIcentivizedCallback{
	Typeface tf;

	ImageView offer1, offer2, offer3, offer4, offer5, offer6,offer7,offer8,videoOffer;
	 Handler mHandler2;
	 TextView Totals ;

 	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// Window features must be requested before setContentView adds content, otherwise the
		// platform throws, so this comes before the layout is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.store);
		
				// Prefs is initialized with this context before getCoins is read below.
				Prefs.InitializePrefs(this);
		Totals=(TextView)findViewById(R.id.totals);
		// This activity also implements InAppListener, so it is the object handed to the billing
		// helper; onDestroy releases that helper.
		TenlogixInApp.initInApp(this);
		
		
		tf = Typeface.createFromAsset(getAssets(), "GROBOLD_0.ttf");
		Totals.setTypeface(tf);
		Totals.setText(""+Prefs.getCoins());
		Totals.setTypeface(null, Typeface.BOLD);
		
		mHandler2 = new Handler();
		
		offer1 = (ImageView) findViewById(R.id.offer1);
		offer2 = (ImageView) findViewById(R.id.offer2);
		offer3 = (ImageView) findViewById(R.id.offer3);
		offer4 = (ImageView) findViewById(R.id.offer4);
		offer5 = (ImageView) findViewById(R.id.offer5);
		
		offer6 = (ImageView) findViewById(R.id.offer6);
		offer7 = (ImageView) findViewById(R.id.offer7);
		offer8 = (ImageView) findViewById(R.id.offer8);
		videoOffer = (ImageView) findViewById(R.id.videooffer);
		
		offer1.setOnClickListener(this);
		offer2.setOnClickListener(this);
		offer3.setOnClickListener(this);
		offer4.setOnClickListener(this);
		offer5.setOnClickListener(this);
		offer6.setOnClickListener(this);
		offer7.setOnClickListener(this);
		offer8.setOnClickListener(this);
		videoOffer.setOnClickListener(this);
		

	}
	@Override
	public void onClick(View v)
	{
		// Taps are matched by view identity; each paid offer maps to a product ID held in a string
		// resource, while videoOffer and offer6 take separate paths below.
		if (v == offer1){
		TenlogixInApp.LaunchPurchase(getString(R.string.gc100));
		}

		else if (v == offer2) {
			TenlogixInApp.LaunchPurchase(getString(R.string.gc400));
		}
		else if (v == offer3) {
			TenlogixInApp.LaunchPurchase(getString(R.string.gc1000));
		}
		else if (v == offer4) {
			TenlogixInApp.LaunchPurchase(getString(R.string.gc2000));
		}
		else if (v == offer5) {
			TenlogixInApp.LaunchPurchase(getString(R.string.gc5000));
		}
		else if (v == offer7) {
			TenlogixInApp.LaunchPurchase(getString(R.string.gc7000));
		}
		else if (v == offer8) {
			TenlogixInApp.LaunchPurchase(getString(R.string.unlockall));
		}
		else if (v == videoOffer) {
			// No reward is granted here; it arrives later through incentivizeUsers.
			TenlogixAds.showRewardedVideoAd(this);
			TenlogixAds.logScreen("WatchVideoButtonClicked");
		}
		
		else if (v == offer6) {
			// A true getFB() means the bonus is still open, and false falls to the already-availed
			// toast; with no connection nothing is recorded or credited, so the user can try
			// again.
			if(Prefs.getFB()){
				if(isInternetOn()){
					// The bonus is recorded and 20 passed to setCoins before leaving for the
					// browser; the label is redrawn by onResume on return.
					Prefs.setFB();
					Prefs.setCoins(20);
			String url = "https://www.facebook.com/examplestudio";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
				}
				else
				{
					Toast.makeText(this, "No Internet Connection.", Toast.LENGTH_SHORT).show();
				}
			}
			else
			Toast.makeText(this, "Offer already availed.", Toast.LENGTH_SHORT).show();
				
		}
		}	
 	
 	/**
 	 * Returns true when Wi-Fi or mobile is connected or connecting; any other state, or any
 	 * exception while querying (for example a null NetworkInfo on a device lacking one of the
 	 * types), leaves the result false.
 	 */
 	public final boolean isInternetOn() {

 				boolean internet = false;
 				try{
 				ConnectivityManager connec = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
 				if (connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING) {
 				internet=true;
 				}else if (connec.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.DISCONNECTED || connec.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.DISCONNECTED  ) {
 				internet=false;
 				}
 				}
 				catch(Exception e)
 				{
 					
 				}
 				return internet;
 				}	
 
 

		@Override
		protected void onStart() {
			TenlogixAds.logScreen("StoreScene");
			super.onStart();
		}

		@Override
		protected void onStop() {
			super.onStop();
		}

		@Override
		protected void onDestroy() {
			TenlogixInApp.destroyHelper();
			super.onDestroy();
		}

		/**
		 * Back closes the store; other keys return false without calling super, so they are left
		 * unhandled here.
		 */
		public boolean onKeyDown(int keyCode, KeyEvent event) {
		    boolean handled = false;
		    if (keyCode == KeyEvent.KEYCODE_BACK) {
		    	finish();
		        handled = true;
		    }
		    return handled;
		}
		
		
		 /**
		  * Counts onResume calls so that the first one, which directly follows onCreate, skips a
		  * redundant refresh.
		  */
		 private int resumecounter;

		 
		@Override
		protected void onResume() {
			// Example: on launch resumecounter is 0, so nothing is redrawn; after returning from a
			// purchase screen or the browser it is 1 or more and the label is read again from
			// Prefs.
			if (resumecounter>0) {
				try {
					Totals.setText(""+Prefs.getCoins());
					Totals.setTypeface(null, Typeface.BOLD);
				} catch (Exception e) {
					Log.d("Error", "Error in    "+e);
				}
			}
			resumecounter++;
			TenlogixAds.onResume(this);
			super.onResume();
		}

		@Override
		protected void onPause() {
			super.onPause();
			TenlogixAds.onPause(this);
		}

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Every result goes to the billing helper so it can finish the purchase flow; super is
			// not called.
			TenlogixInApp.onActivityResult(requestCode, resultCode, data);
		}
		
		@Override
		public void UpdateAgainstResponse(String SKU) {
			try {
				// The test product ID is checked in its own if, so it is credited 5000 and then
				// still runs through the chain below.
				if(SKU.equalsIgnoreCase("android.test.purchased"))
				{
					Prefs.setCoins(5000);
				}
					// Each product ID credits a fixed amount through setCoins; an unknown ID
					// credits nothing but still refreshes the label and logs a purchase event.
					if (SKU.equalsIgnoreCase(getString(R.string.gc100))) {
					Prefs.setCoins(100);
					complain("Updating Prefs for " + SKU);
				} else if (SKU.equalsIgnoreCase(getString(R.string.gc400))) {
					Prefs.setCoins(400);
					complain("Updating Prefs for " + SKU);
				}else if (SKU.equalsIgnoreCase(getString(R.string.gc1000))) {
					Prefs.setCoins(1000);
					complain("Updating Prefs for " + SKU);
				}else if (SKU.equalsIgnoreCase(getString(R.string.gc2000))) {
					Prefs.setCoins(2000);
					complain("Updating Prefs for " + SKU);
				}else if (SKU.equalsIgnoreCase(getString(R.string.gc5000))) {
					Prefs.setCoins(5000);
					complain("Updating Prefs for " + SKU);
				}else if (SKU.equalsIgnoreCase(getString(R.string.gc7000))) {
					Prefs.setCoins(7000);
					complain("Updating Prefs for " + SKU);
				}
				else if (SKU.equalsIgnoreCase("unlockall")) {
					Prefs.setunlockAll();
					complain("Updating Prefs for " + SKU);
				}
				Totals.setText(""+Prefs.getCoins());
				Totals.setTypeface(null, Typeface.BOLD);
				
				TenlogixAds.logEvent("inApp", "Purchase");
			} catch (Exception e) {
				Log.d("Error", "Error in    "+e);
			}
		
		}
		
		
		public void complain(String msg) {
			Log.d("InApp", msg);
		}
		
		@Override
		public void incentivizeUsers() {
			// The ad callback may arrive on any thread, so the Prefs update, label and toast run
			// on the UI thread, which views require.
			runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Prefs.setCoins(200);
					Totals.setText(""+Prefs.getCoins());
					Totals.setTypeface(null, Typeface.BOLD);
					Toast.makeText(Store.this, "You have been rewarded with 200 Coins.", Toast.LENGTH_SHORT).show();
				}
			});
		}

}
