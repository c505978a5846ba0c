// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions take the asset picture's size.
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static String sBasePath = "";

	public static void setAssetBasePath(String pPath) {
		sBasePath = pPath;
	}

	/**
	 * The atlas and pX, pY are ignored here, so nothing is placed or packed; AndEngine's version
	 * adds the picture to the atlas at that position.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pTexture, Context pContext, String pName, int pX, int pY) {
		BitmapFactory.Options o = decodeBounds(pContext, pName);
		return new TextureRegion(o.outWidth, o.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pTexture, Context pContext, String pName, int pX, int pY, int pColumns, int pRows) {
		BitmapFactory.Options o = decodeBounds(pContext, pName);
		return new TiledTextureRegion(o.outWidth, o.outHeight, pColumns, pRows);
	}

	private static BitmapFactory.Options decodeBounds(Context pContext, String pName) {
		BitmapFactory.Options o = new BitmapFactory.Options();
		o.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(sBasePath + pName)) {
			BitmapFactory.decodeStream(in, null, o);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing asset: " + sBasePath + pName, e);
		}
		return o;
	}
}
