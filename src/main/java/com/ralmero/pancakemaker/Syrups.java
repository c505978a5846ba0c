/*
 * Draws one selectable syrup in the decoration scene and reports taps on it. Syrups with an index
 * above 4 get a lock overlay unless Prefs.getSyrups reports them owned, and each instance keeps
 * its touch registration in step with being attached or detached.
 */
package com.ralmero.pancakemaker;

import android.util.Log;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Syrups extends Sprite {
 DecorationScene myCxt;
int myName;
boolean locked;
Sprite myLock;
	public Syrups(final float pX, final float pY, final TextureRegion pTextureRegion,DecorationScene Cxt,int name) {
		super(pX, pY, pTextureRegion);
		this.myCxt=Cxt;
		this.myName=name;
		// Indices up to 4 never get a lock; index 5 shows one only while getSyrups(5) is false.
		if (myName > 4) {
			if (!Prefs.getSyrups(myName)) {
				this.locked=true;
				myLock=new Sprite(0, 0, Cxt.get_sprite(128, 128, "lock.png"));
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
	public boolean onAreaTouched(
			final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX,
			final float pTouchAreaLocalY) {
		switch (pSceneTouchEvent.getAction()) {
		case TouchEvent.ACTION_DOWN:
			break;
			
		case TouchEvent.ACTION_UP:
			// Release, not press, passes this syrup's index to addSyrup.
			myCxt.addSyrup(this.myName);
		}
		return true;
	}
	
}
