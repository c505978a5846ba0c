// Stand-in for AndEngine's AnimatedSprite: a Sprite of one tile that keeps its tile index.
package org.anddev.andengine.entity.sprite;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AnimatedSprite extends Sprite {
	private int mTileIndex;

	public AnimatedSprite(float pX, float pY, TiledTextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion);
	}

	public void setCurrentTileIndex(int pIndex) {
		mTileIndex = pIndex;
	}

	public int getCurrentTileIndex() {
		return mTileIndex;
	}

	public void setFlippedHorizontal(boolean pFlipped) {}
}
