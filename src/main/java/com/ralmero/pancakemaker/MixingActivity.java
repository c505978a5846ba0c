/*
 * Mixing step as a full-screen landscape game activity. The engine's camera matches the display's
 * pixel size, the scene is a Default built for this activity, and a finished tap anywhere moves on
 * to frying. Back returns to the main menu.
 */
package com.ralmero.pancakemaker;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class MixingActivity extends BaseGameActivity {

	public int CAMERA_WIDTH;
	public int CAMERA_HEIGHT;
	public Engine myEngine;

	@Override
	public Engine onLoadEngine() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// Camera size is the display's pixel size, read before the engine options are built from
		// it.
		CAMERA_HEIGHT = displaymetrics.heightPixels;
		CAMERA_WIDTH = displaymetrics.widthPixels;

		final EngineOptions EO = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT));
		// Touch events are handled on the update thread, so the listener's work runs in step with
		// entity updates.
		EO.getTouchOptions().setRunOnUpdateThread(true);
		mEngine = new Engine(EO);
		myEngine = mEngine;
		return mEngine;
	}

	@Override
	public void onLoadResources() {
	}

	@Override
	public Scene onLoadScene() {
		Default scene = new Default(this);
		// A tap on the mixing scene moves on to the stove.
		scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					// Finishing before starting frying keeps this step off the back stack.
					finish();
					startActivity(new Intent(MixingActivity.this, FryingActivity.class));
				}
				return true;
			}
		});
		return scene;
	}

	@Override
	public void onLoadComplete() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends this activity and opens the menu; other keys return false, unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			startActivity(new Intent(this, MainMenuActivity.class));
			return true;
		}
		return false;
	}
}
