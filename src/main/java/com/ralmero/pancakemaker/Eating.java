/*
 * Shows a Panel view in a full-screen activity that can appear over the lock screen and keeps the
 * display on. It forwards its lifecycle events to the ads helper, and pressing back finishes it
 * and opens the main menu.
 */
package com.ralmero.pancakemaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.ralmero.dynamicads.TenlogixAds;

public  class Eating extends Activity  {
	@Override
	public void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(new Panel(this));
        Log.d("Ads", "StartApp Smartwall Called");
        TenlogixAds.onCreate(this, null, "Eating", null);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    boolean b = false;
	 
	    // Only the back key is consumed. Every other key returns false without calling super, so
	    // it is reported as unhandled.
	    if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			startActivity(new Intent(this, MainMenuActivity.class));
	      b = true;
	    }
	 
	    return b;
	  }
	/**
	 * The screen is logged with the ads helper before the superclass start runs.
	 */
	public void onStart() {
	    TenlogixAds.logScreen("EatingScene");
		super.onStart();
	}
	public void onStop() {
		super.onStop();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		TenlogixAds.dismissAll();
	}
	@Override
    protected void onResume()
    {
            super.onResume();
    
			TenlogixAds.onResume(this);
    }


    @Override
    protected void  onPause()
    {
            super.onPause();
        	TenlogixAds.onPause(this);

    }

}
