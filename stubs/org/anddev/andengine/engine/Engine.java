// Stand-in for AndEngine's Engine: runs frames on the main looper; draws nothing.
package org.anddev.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.anddev.andengine.audio.music.MusicManager;
import org.anddev.andengine.audio.sound.SoundManager;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.FontManager;
import org.anddev.andengine.opengl.texture.TextureManager;

public class Engine {
	private final EngineOptions mOptions;
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager(mTextureManager);
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final ArrayList<Runnable> mRunnables = new ArrayList<>();
	private final ArrayList<TouchEvent> mTouchEvents = new ArrayList<>();
	private Scene mScene;
	private boolean mRunning;
	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			// Each frame advances a fixed 1/60 s for every 16 ms of looper time. AndEngine instead
			// runs an update thread and measures the real elapsed time.
			onUpdate(1 / 60f);
			if (mRunning) mHandler.postDelayed(this, 16);
		}
	};

	public Engine(EngineOptions pOptions) {
		mOptions = pOptions;
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mHandler.postDelayed(mFrame, 16);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	private void onUpdate(float pSecondsElapsed) {
		ArrayList<Runnable> runnables = new ArrayList<>(mRunnables);
		mRunnables.clear();
		for (Runnable r : runnables) r.run();
		ArrayList<TouchEvent> events = new ArrayList<>(mTouchEvents);
		mTouchEvents.clear();
		if (mScene != null) {
			for (TouchEvent e : events) mScene.onSceneTouchEvent(e);
			mScene.onUpdate(pSecondsElapsed);
		}
		mTextureManager.updateTextures();
	}

	public boolean onTouch(View pView, MotionEvent pEvent) {
		float sx = pView.getWidth() == 0 ? 1 : getCamera().getWidth() / pView.getWidth();
		float sy = pView.getHeight() == 0 ? 1 : getCamera().getHeight() / pView.getHeight();
		TouchEvent e = new TouchEvent(pEvent.getActionMasked(), pEvent.getX() * sx, pEvent.getY() * sy);
		if (mOptions.getTouchOptions().isRunOnUpdateThread()) mTouchEvents.add(e);
		else if (mScene != null) mScene.onSceneTouchEvent(e);
		return true;
	}

	public void runOnUpdateThread(Runnable pRunnable) {
		mRunnables.add(pRunnable);
	}

	public void setScene(Scene pScene) {
		if (mScene != null) mScene.onDetached();
		mScene = pScene;
		pScene.onAttached();
	}

	public Scene getScene() {
		return mScene;
	}

	public Camera getCamera() {
		return mOptions.getCamera();
	}

	public TextureManager getTextureManager() {
		return mTextureManager;
	}

	public FontManager getFontManager() {
		return mFontManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}
}
