// Stand-in for AndEngine's Font: keeps its atlas; renders nothing.
package org.anddev.andengine.opengl.font;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class Font {
	final BitmapTextureAtlas mTexture;

	Font(BitmapTextureAtlas pTexture) {
		mTexture = pTexture;
	}
}
