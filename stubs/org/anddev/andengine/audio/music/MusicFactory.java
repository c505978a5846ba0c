// Stand-in for AndEngine's MusicFactory: checks that the asset exists.
package org.anddev.andengine.audio.music;

import android.content.Context;

import java.io.IOException;

public class MusicFactory {
	private static String sBasePath = "";

	public static void setAssetBasePath(String pPath) {
		sBasePath = pPath;
	}

	public static Music createMusicFromAsset(MusicManager pManager, Context pContext, String pName) throws IOException {
		// Only opens the asset; AndEngine loads playable music.
		pContext.getAssets().open(sBasePath + pName).close();
		return new Music();
	}
}
