// Stand-in for AndEngine's FontManager: a loaded font's atlas is queued like any texture.
package org.anddev.andengine.opengl.font;

import org.anddev.andengine.opengl.texture.TextureManager;

public class FontManager {
	private final TextureManager mTextureManager;

	public FontManager(TextureManager pTextureManager) {
		mTextureManager = pTextureManager;
	}

	public void loadFont(Font pFont) {
		mTextureManager.loadTexture(pFont.mTexture);
	}
}
