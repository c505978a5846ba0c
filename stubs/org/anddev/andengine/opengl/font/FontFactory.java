// Stand-in for AndEngine's FontFactory: loads the typeface so a missing font fails.
package org.anddev.andengine.opengl.font;

import android.content.Context;
import android.graphics.Typeface;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class FontFactory {
	private static String sBasePath = "";

	public static void setAssetBasePath(String pPath) {
		sBasePath = pPath;
	}

	public static Font createFromAsset(BitmapTextureAtlas pTexture, Context pContext, String pName, float pSize, boolean pAntiAlias, int pColor) {
		Typeface.createFromAsset(pContext.getAssets(), sBasePath + pName);
		return new Font(pTexture);
	}
}
