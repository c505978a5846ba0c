/*
 * Tappable holiday item for the decoration tray, numbered 1 to 6. It is a touch area only while
 * attached, so it responds only when its category is on show. ACTION_UP hands its number to the
 * scene's addHolidays.
 */
package com.ralmero.pancakemaker;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Holidays extends Sprite {
	DecorationScene myCxt;
	int myName;
	boolean locked;
	Sprite myLock;
	public Holidays(float pX, float pY, TextureRegion pTextureRegion, DecorationScene Cxt, int name) {
		super(pX, pY, pTextureRegion);
		myCxt = Cxt;
		myName = name;
		// Items 5 and 6 are locked, showing a lock icon, unless Prefs records them as unlocked.
		if(myName > 4 && !Prefs.getHolidays(myName)){
			locked = true;
			myLock = new Sprite(0, 0, Cxt.get_sprite(128, 128, "lock.png"));
			myLock.setSize(Cxt.getX(40), Cxt.getY(40));
			myLock.setY(Cxt.getY(20));
			attachChild(myLock);
		}
	}

	@Override
	public void onAttached() {
		myCxt.registerTouchArea(this);
		super.onAttached();
	}
	@Override
	public void onDetached() {
		myCxt.unregisterTouchArea(this);
		super.onDetached();
	}
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP){
			myCxt.addHolidays(myName);
		}
		return true;
	}
}
