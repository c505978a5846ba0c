// Stand-in for AndEngine's TouchEvent: an action and a point in scene coordinates.
package org.anddev.andengine.input.touch;

public class TouchEvent {
	public static final int ACTION_DOWN = 0, ACTION_UP = 1, ACTION_MOVE = 2;
	private final int mAction;
	private final float mX, mY;

	public TouchEvent(int pAction, float pX, float pY) {
		mAction = pAction;
		mX = pX;
		mY = pY;
	}

	public int getAction() {
		return mAction;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}
}
