// Stand-in for AndEngine's BitmapTextureAtlas: keeps only whether it is loaded.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {
	private boolean mLoaded;

	public BitmapTextureAtlas(int pWidth, int pHeight, TextureOptions pOptions) {}

	public boolean isLoadedToHardware() {
		return mLoaded;
	}

	public void setLoadedToHardware(boolean pLoaded) {
		mLoaded = pLoaded;
	}
}
