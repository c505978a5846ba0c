// Stand-in for AndEngine's TiledTextureRegion: its size is one tile's.
package org.anddev.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion {
	public TiledTextureRegion(int pWidth, int pHeight, int pColumns, int pRows) {
		super(pWidth / pColumns, pHeight / pRows);
	}
}
