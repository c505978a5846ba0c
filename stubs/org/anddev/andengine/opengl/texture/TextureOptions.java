// Stand-in for AndEngine's TextureOptions: named constants only.
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR = new TextureOptions(), BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
