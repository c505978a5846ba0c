// Stand-in for AndEngine's ScreenCapture: writes a plain PNG of the asked size (no GL pixels here).
package org.anddev.andengine.entity.util;

import android.graphics.Bitmap;

import java.io.FileOutputStream;
import java.io.IOException;

import org.anddev.andengine.entity.Entity;

public class ScreenCapture extends Entity {
	public interface IScreenCaptureCallback {
		void onScreenCaptured(String pFilePath);

		void onScreenCaptureFailed(String pFilePath, Exception pException);
	}

	public void capture(int pWidth, int pHeight, String pFilePath, IScreenCaptureCallback pCallback) {
		try (FileOutputStream out = new FileOutputStream(pFilePath)) {
			// Saves an empty bitmap at once, unlike AndEngine, which saves the rendered frame.
			Bitmap.createBitmap(pWidth, pHeight, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			pCallback.onScreenCaptureFailed(pFilePath, e);
			return;
		}
		pCallback.onScreenCaptured(pFilePath);
	}
}
