// Stand-in for AndEngine's BaseGameActivity: builds the engine and scene, runs the engine while resumed.
package org.anddev.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.opengl.texture.TextureManager;
import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class BaseGameActivity extends Activity {
	protected Engine mEngine;

	public abstract Engine onLoadEngine();

	public abstract void onLoadResources();

	public abstract Scene onLoadScene();

	public abstract void onLoadComplete();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		mEngine = onLoadEngine();
		onSetContentView();
		// This stub loads resources and the scene in onCreate; AndEngine's activity loads them on
		// its first resume with window focus, just before starting the engine.
		onLoadResources();
		mEngine.setScene(onLoadScene());
		onLoadComplete();
	}

	void onSetContentView() {
		RenderSurfaceView view = new RenderSurfaceView(this);
		view.setRenderer(mEngine);
		setContentView(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mEngine.start();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mEngine.stop();
	}

	public Engine getEngine() {
		return mEngine;
	}

	public TextureManager getTextureManager() {
		return mEngine.getTextureManager();
	}

	public MusicManager getMusicManager() {
		return mEngine.getMusicManager();
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}
}
