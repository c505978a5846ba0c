// Stand-in for AndEngine's Entity: a node of the scene tree with position and state; draws nothing.
package org.anddev.andengine.entity;

import java.util.ArrayList;

import org.anddev.andengine.engine.handler.IUpdateHandler;

public class Entity {
	private float mX, mY, mAlpha = 1, mRotation;
	private boolean mVisible = true, mIgnoreUpdate;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

	public Entity() {}

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setX(float pX) {
		mX = pX;
	}

	public void setY(float pY) {
		mY = pY;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	/**
	 * The centre is dropped, unlike AndEngine, which keeps it as the pivot for drawing rotation.
	 */
	public void setRotationCenter(float pX, float pY) {}

	public boolean isIgnoreUpdate() {
		return mIgnoreUpdate;
	}

	public void setIgnoreUpdate(boolean pIgnore) {
		mIgnoreUpdate = pIgnore;
	}

	public boolean hasParent() {
		return mParent != null;
	}

	public Entity getParent() {
		return mParent;
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChild(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void attachChild(Entity pChild) {
		pChild.mParent = this;
		mChildren.add(pChild);
		pChild.onAttached();
	}

	public void detachChild(Entity pChild) {
		if (mChildren.remove(pChild)) {
			pChild.mParent = null;
			pChild.onDetached();
		}
	}

	public void detachSelf() {
		if (mParent != null) mParent.detachChild(this);
	}

	public void onAttached() {}

	public void onDetached() {}

	public void registerUpdateHandler(IUpdateHandler pHandler) {
		mUpdateHandlers.add(pHandler);
	}

	public void unregisterUpdateHandler(IUpdateHandler pHandler) {
		mUpdateHandlers.remove(pHandler);
	}

	public void onUpdate(float pSecondsElapsed) {
		if (mIgnoreUpdate) return;
		for (IUpdateHandler h : new ArrayList<>(mUpdateHandlers)) h.onUpdate(pSecondsElapsed);
		onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		for (Entity c : new ArrayList<>(mChildren)) c.onUpdate(pSecondsElapsed);
	}
}
