// Stand-in for AndEngine's EngineOptions: keeps the camera and the touch option.
package org.anddev.andengine.engine.options;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {
	public enum ScreenOrientation { LANDSCAPE, PORTRAIT }

	public static class TouchOptions {
		private boolean mRunOnUpdateThread;

		public void setRunOnUpdateThread(boolean pRun) {
			mRunOnUpdateThread = pRun;
		}

		public boolean isRunOnUpdateThread() {
			return mRunOnUpdateThread;
		}
	}

	public static class RenderOptions {
		public void disableExtensionVertexBufferObjects() {}
	}

	private final Camera mCamera;
	private final TouchOptions mTouchOptions = new TouchOptions();
	private final RenderOptions mRenderOptions = new RenderOptions();

	public EngineOptions(boolean pFullscreen, ScreenOrientation pOrientation, RatioResolutionPolicy pPolicy, Camera pCamera) {
		mCamera = pCamera;
	}

	/**
	 * The flag is ignored, unlike AndEngine, where it decides whether the engine creates its sound
	 * or music manager.
	 */
	public EngineOptions setNeedsSound(boolean pNeeds) {
		return this;
	}

	public EngineOptions setNeedsMusic(boolean pNeeds) {
		return this;
	}

	public TouchOptions getTouchOptions() {
		return mTouchOptions;
	}

	public RenderOptions getRenderOptions() {
		return mRenderOptions;
	}

	public Camera getCamera() {
		return mCamera;
	}
}
