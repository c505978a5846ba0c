/*
 * Makes a touchable fruit sprite for the decoration scene that, when the finger lifts, asks the
 * scene to add the fruit identified by its number. Fruits numbered above 4 show a lock overlay
 * unless Prefs reports them unlocked. The sprite registers itself as a touch area when attached
 * and removes itself when detached.
 */
package com.ralmero.pancakemaker;

import android.util.Log;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Fruits extends Sprite {
	DecorationScene myCxt;
	int myName;
	boolean locked;
	Sprite myLock;
	public Fruits(float pX, float pY, TextureRegion pTextureRegion, DecorationScene Cxt, int name) {
		super(pX, pY, pTextureRegion);
		myCxt = Cxt;
		myName = name;
		if(myName > 4){
			if(!Prefs.getFruits(myName)){
				locked =true;
				myLock = new Sprite(0, 0, Cxt.get_sprite(128, 128, "lock.png"));
				// With a 960 by 540 camera the lock is 40 by 40 pixels, placed 20 pixels down from
				// the fruit's top.
				myLock.setSize(Cxt.getX(40), Cxt.getY(40));
				myLock.setY(Cxt.getY(20));
				this.attachChild(myLock);
			}
		}
	}
	
	@Override
	public void onAttached() {
		myCxt.registerTouchArea(this);
		Log.d("Touch", "registoring");
		super.onAttached();
	}
	@Override
	public void onDetached() {
		myCxt.unregisterTouchArea(this);
		Log.d("Touch", "Unregistoring");
		super.onDetached();
	}
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// A fruit is added when the finger lifts.
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
			myCxt.addFruits(myName);
		}
		return true;
	}

}
