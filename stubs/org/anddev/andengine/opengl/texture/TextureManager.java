// Stand-in for AndEngine's TextureManager: queues atlases until the engine ends a frame.
package org.anddev.andengine.opengl.texture;

import java.util.ArrayList;

import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;

public class TextureManager {
	private final ArrayList<BitmapTextureAtlas> mQueued = new ArrayList<>();

	public void loadTexture(BitmapTextureAtlas pTexture) {
		mQueued.add(pTexture);
	}

	public void updateTextures() {
		for (BitmapTextureAtlas t : mQueued) t.setLoadedToHardware(true);
		mQueued.clear();
	}
}
