// Stand-in for AndEngine's TextureRegion: keeps its size.
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	private final int mWidth, mHeight;

	public TextureRegion(int pWidth, int pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public int getWidth() {
		return mWidth;
	}

	public int getHeight() {
		return mHeight;
	}
}
