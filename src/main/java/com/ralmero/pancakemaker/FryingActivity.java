/*
 * Runs the frying stage: it sizes the engine camera to the display, loads shared resources, and
 * shows a loading scene until the frying and stove scenes have their atlases on the hardware. It
 * then switches to the stove scene and starts looping music if music is enabled. The first update
 * of the loading scene builds both scenes, and the same update and every later one poll
 * AllScenesLoaded. SceneManager switches scenes using this activity's fields. Back shows a confirm
 * dialog through myHandler before returning to the main menu.
 */
package com.ralmero.pancakemaker;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.ralmero.dynamicads.TenlogixAds;

import java.io.IOException;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.ZoomCamera;
import org.anddev.andengine.engine.handler.IUpdateHandler;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;
import org.anddev.andengine.ui.activity.LayoutGameActivity;

public class FryingActivity extends LayoutGameActivity {

	public ZoomCamera mCamera;
	public int CAMERA_WIDTH;
	public int CAMERA_HEIGHT;
	private FrameLayout layout;
	Sprite Loading;
	Scene LoadingScene;
	StoveScene StvScene;
	FryingScene fryScene;
	/**
	 * Counts onPause calls. onResume restarts music only once this is above zero, which leaves the
	 * first start to setStove.
	 */
	int resume_counter;
	public Handler myHandler;
	AlertDialog ExitDialog;
	Music bgMusic;
	/**
	 * Set after the first update so the two scenes are constructed only once.
	 */
	private boolean isInitializationsCalled;
	String AdPlace = "Frying1";
	float x, y;
	public SceneManager scnManager;
	public Engine myEngine;
	BitmapTextureAtlas mFontTexture;
	Font mFont;
	AssistanceFrying myAssist;

	@Override
	public Engine onLoadEngine() {
		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		// The camera spans the display's pixel size, and getX and getY scale against these two
		// values.
		CAMERA_HEIGHT = displaymetrics.heightPixels;
		CAMERA_WIDTH = displaymetrics.widthPixels;

		mCamera = new ZoomCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions EO = new EngineOptions(true,
				EngineOptions.ScreenOrientation.LANDSCAPE, new RatioResolutionPolicy(
						CAMERA_WIDTH, CAMERA_HEIGHT), mCamera)
				.setNeedsSound(true).setNeedsMusic(true);
		// Touch events are handled on the update thread, so touch code runs in step with scene
		// updates.
		EO.getTouchOptions().setRunOnUpdateThread(true);
		EO.getRenderOptions().disableExtensionVertexBufferObjects();
		mEngine = new Engine(EO);
		myEngine = mEngine;
		return mEngine;
	}

	@Override
	public void onLoadResources() {

		// The base paths must be set before any asset below is loaded.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
		FontFactory.setAssetBasePath("fonts/");
		mFontTexture = new BitmapTextureAtlas(512, 512,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// Font height is 2 percent of the camera width, for example 25.6 pixels at 1280.
		mFont = FontFactory.createFromAsset(mFontTexture, this,
				"GROBOLD_0.ttf", 0.02f * CAMERA_WIDTH, true,
				Color.rgb(87, 22, 0));
		myEngine.getTextureManager().loadTexture(mFontTexture);
		myEngine.getFontManager().loadFont(mFont);

		myAssist = new AssistanceFrying(0, 0, get_sprite(512, 256,
				"extras/textbox.png"), this, mFont, get_animatd_sprite(256,
				64, 2, 1, "extras/arrow.png"));
		
		// If loading fails, the exception is only printed and bgMusic stays null. onResume and
		// onPause wrap their music calls in try blocks.
		try {
			bgMusic = MusicFactory.createMusicFromAsset(getMusicManager(), this, "musicfrying.ogg");
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Loading = new Sprite(0, 0, get_sprite(1024, 1024, "load.png"));
		Loading.setSize(CAMERA_WIDTH, CAMERA_HEIGHT);

		LoadingScene = new Scene();

		scnManager = new SceneManager();
		MakeDialogs();
		
		// onKeyDown sends message 0 here to show the exit dialog. Any other message is ignored.
		myHandler = new Handler() {
			public void handleMessage(Message msg) {
				if (msg.what == 0) {
					ExitDialog.show();
				}

			}
		};
		
		// Prefs must be initialised before its flags are read. The shortcut is requested once, and
		// the flag then records that it was.
		Prefs.InitializePrefs(this);
		if(!Prefs.isshortcutCreated()){
			shortcut();
			Prefs.setShortcut();
		}
	}

	@Override
	public Scene onLoadScene() {
		LoadingScene.attachChild(Loading);
		LoadingScene.registerUpdateHandler(new IUpdateHandler() {
			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				runOnUpdateThread(new Runnable() {
					@Override
					public void run() {
						// The first update builds both scenes. Each update then polls
						// AllScenesLoaded and switches to the stove scene once it returns true.
						if (!isInitializationsCalled) {
							CallInitializations();
							isInitializationsCalled = true;
						}
						if (AllScenesLoaded()) {
							scnManager.setStove();
						}
					}
				});

			}

		});
		return LoadingScene;
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * The frying scene is built before the stove scene. AllScenesLoaded reads myTextures from
	 * both, so it must not run before this.
	 */
	public void CallInitializations() {
		fryScene = new FryingScene(this);
		StvScene = new StoveScene(this);
	}

	/**
	 * Returns true only when every atlas of both scenes is on the hardware. The first atlas not
	 * yet loaded resets the counts it has reached and returns false.
	 */
	public boolean AllScenesLoaded() {
		for (int i = 0; i < fryScene.myTextures.size(); i++) {
			if (fryScene.myTextures.get(i).isLoadedToHardware()) {
				fryScene.myTextureCount++;
			} else {
				fryScene.myTextureCount = 0;
				return false;
			}
		}

		for (int i = 0; i < StvScene.myTextures.size(); i++) {
			if (StvScene.myTextures.get(i).isLoadedToHardware()) {
				StvScene.myTextureCount++;
			} else {
				// A stove atlas that is not yet loaded resets both counts, because the frying
				// count was already raised in this call.
				fryScene.myTextureCount = 0;
				StvScene.myTextureCount = 0;
				return false;
			}
		}

		// Worked example: with 3 frying atlases and 2 stove atlases all loaded and both counts at
		// 0, the loops raise them to 3 and 2. These match the list sizes, so the result is true.
		if (fryScene.myTextureCount == fryScene.myTextures.size()
				&& StvScene.myTextureCount == StvScene.myTextures.size()) {
			return true;
		}
		return false;
	}

	/**
	 * Atlases made here are kept in no list, so AllScenesLoaded does not wait for them.
	 */
	private TextureRegion get_sprite(int width, int height, String asset_name) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.getTextureManager().loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture, this, asset_name, 0, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean b = false;

		// If myHandler is still null because resources are not loaded yet, the send throws and the
		// catch goes straight to the main menu.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			try {
				myHandler.sendEmptyMessage(0);
			} catch (Exception e) {
				finish();
				startActivity(new Intent(this, MainMenuActivity.class));
			}

			b = true;
		}

		return b;
	}

	void MakeDialogs() {
		AlertDialog.Builder Temp = new AlertDialog.Builder(this);
		// The dialog is not cancelable, so only its two buttons close it. Yes finishes this
		// activity and opens the main menu, and Not Now dismisses the dialog.
		Temp.setMessage("Are you sure to go to main menu?")
				.setCancelable(false)
				.setIcon(R.drawable.ic_launcher)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								finish();
								startActivity(new Intent(FryingActivity.this,
										MainMenuActivity.class));
							}
						})
				.setNegativeButton("Not Now",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								ExitDialog.dismiss();
							}
						});
		ExitDialog = Temp.create();
	}

	@Override
	protected int getLayoutID() {
		return R.layout.fryinggl;
	}

	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.xmllayoutRenderSurfaceView;
	}

	@Override
	protected void onResume() {

		// Music resumes only after a pause has happened and music is enabled. Failures, including
		// a null bgMusic, are only logged.
		if (resume_counter > 0 && Settings.MusicEnable) {
			try {
				bgMusic.play();
			} catch (Exception e) {
				Log.d("Error", "Error in    " + e);
			}
		}

		super.onResume();
		TenlogixAds.onResume(this);
	}

	@Override
	protected void onPause() {
		// Counting pauses here is what lets the next onResume restart the music.
		resume_counter++;
		try {
			bgMusic.pause();
		} catch (Exception e) {
			Log.d("Error", "Error in    " + e);
		}

		super.onPause();
		TenlogixAds.onPause(this);
	}
	public void onStart() {
		TenlogixAds.logScreen("FryingScene");
		super.onStart();
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {

		super.onCreate(pSavedInstanceState);
		// adslayout is looked up after super.onCreate and handed, with AdPlace, to the ads helper
		// as its container.
		layout = (FrameLayout) this.findViewById(R.id.adslayout);
		TenlogixAds.onCreate(this, layout, AdPlace, null);

	}

	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TenlogixAds.dismissAll();

	}

	public float getX(float value) {
		// Worked example: value 270 with a camera 1280 wide gives x = 28.125, so 0.28125 times
		// 1280 = 360.
		x = (value / 960) * 100;
		return (x / 100) * CAMERA_WIDTH;
	}

	public float getY(float value) {
		// The same mapping on a 540-high layout: value 270 on a camera 720 high gives 360.
		y = (value / 540) * 100;
		return (y / 100) * CAMERA_HEIGHT;
	}

	private TiledTextureRegion get_animatd_sprite(int width, int height,
			int columns, int rows, String asset_name) {
		BitmapTextureAtlas texture = new BitmapTextureAtlas(width, height,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.getTextureManager().loadTexture(texture);
		return BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(texture, this, asset_name, 0, 0, columns,
						rows);
	}

	/**
	 * Broadcasts a launcher request to add a home-screen shortcut named Pan Cake Maker that opens
	 * the main menu. Any exception is swallowed.
	 */
	void shortcut() {
		try {
			Intent shortcutIntent = new Intent();
			shortcutIntent
					.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME,
					"Pan Cake Maker");
			shortcutIntent
					.putExtra(
							Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
							Intent.ShortcutIconResource.fromContext(this,
									R.drawable.ic_launcher));
			// This second put replaces the intent stored earlier under the same key, so the
			// shortcut launches MainMenuActivity.
			shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(
					getApplicationContext(), MainMenuActivity.class));
			shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");

			shortcutIntent.putExtra("duplicate", false);
			sendBroadcast(shortcutIntent);
		} catch (Exception e) {
		}
	}

	/**
	 * As an inner class, SceneManager uses the activity's engine, scenes, music and AdPlace
	 * directly.
	 */
	public class SceneManager {
		public void setFrying() {
			myEngine.setScene(fryScene);
			TenlogixAds.getInterestitial(AdPlace,
					FryingActivity.this);
		}

		public void setStove() {
			// Music starts here, looping, only when enabled. The scene switch happens either way.
			if (Settings.MusicEnable) {
				bgMusic.setLooping(true);
				bgMusic.play();
			}
			myEngine.setScene(StvScene);
		}
	}
}
