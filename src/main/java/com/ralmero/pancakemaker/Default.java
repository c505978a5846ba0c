/*
 * Builds a scene whose only child is a background image stretched to the camera size, and supplies
 * helpers that load textures through the owning activity's engine. The constructor sets the asset
 * base paths, then loadres creates the sprite, sizes it and attaches it, so bg is null until the
 * constructor has run. Every atlas the helpers make is kept in myTextures, so its hardware-load
 * state can be polled. getX and getY convert coordinates from a 960 by 540 layout into camera
 * pixels.
 */
package com.ralmero.pancakemaker;

import android.util.Log;

import java.util.ArrayList;

import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Default extends Scene {
	private MixingActivity cxt;
	Sprite bg ;
	ArrayList<BitmapTextureAtlas> myTextures;
	int myTextureCount;
	float x , y ;
	public Default(MixingActivity contxt){
		// The base path must be set before loadres runs, so "mix/bg.png" resolves under gfx/.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	    SoundFactory.setAssetBasePath("mfx/");
	    FontFactory.setAssetBasePath("fonts/");
		cxt = contxt;
		myTextures = new ArrayList<BitmapTextureAtlas>();
		this.setTouchAreaBindingEnabled(true);
		loadres();
	}
	
	public void loadres(){
		///////////////Loading Scene Resources//////////////////////
		bg = new Sprite(0, 0, get_sprite(1024, 1024, "mix/bg.png"));
		setsizepositions();
		addChilds();
	}
	public void setsizepositions() {
		bg.setSize(cxt.CAMERA_WIDTH, cxt.CAMERA_HEIGHT);
	}
	public void addChilds() {
	
		this.attachChild(bg);
	}
	private TextureRegion get_sprite(int width , int height , String asset_name)
	{
	  	BitmapTextureAtlas texture = new BitmapTextureAtlas( width , height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	  	myTextures.add(texture);
	  	cxt.myEngine.getTextureManager().loadTexture(texture);
		  return BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, cxt, asset_name, 0, 0);
	}
	private TiledTextureRegion get_animatd_sprite(int width , int height, int columns , int rows , String asset_name)
	{
	  	BitmapTextureAtlas texture = new BitmapTextureAtlas(width , height, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	  	myTextures.add(texture);
	  	cxt.myEngine.getTextureManager().loadTexture(texture);
		  return BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(texture, cxt, asset_name, 0, 0, columns, rows);
	}

	public float getX(float value) {
		// Worked example: value 480 with a camera 1280 wide gives x = 50, then 0.5 times 1280 =
		// 640. The field x is overwritten on each call.
		x = (value / 960) * 100;
		return (x/100)*cxt.CAMERA_WIDTH;
	}

	public float getY(float value) {
		y = (value / 540) * 100;
		return (y/100)*cxt.CAMERA_HEIGHT;
	}
	public void Log(String tag, String msg){
		Log.d(tag, msg);
	}

}
