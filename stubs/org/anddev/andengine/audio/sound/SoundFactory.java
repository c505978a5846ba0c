// Stand-in for AndEngine's SoundFactory: checks that the asset exists.
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {
	private static String sBasePath = "";

	public static void setAssetBasePath(String pPath) {
		sBasePath = pPath;
	}

	public static Sound createSoundFromAsset(SoundManager pManager, Context pContext, String pName) throws IOException {
		// Only opens the asset; AndEngine loads playable sound.
		pContext.getAssets().open(sBasePath + pName).close();
		return new Sound();
	}
}
