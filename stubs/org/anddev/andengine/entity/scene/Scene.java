// Stand-in for AndEngine's Scene: the root entity; hands touches to its touch areas or its listener.
package org.anddev.andengine.entity.scene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	public interface IOnSceneTouchListener {
		boolean onSceneTouchEvent(Scene pScene, TouchEvent pEvent);
	}

	private final ArrayList<Sprite> mTouchAreas = new ArrayList<>();
	private boolean mBinding;
	private Sprite mBound;
	private IOnSceneTouchListener mListener;

	public void registerTouchArea(Sprite pArea) {
		mTouchAreas.add(pArea);
	}

	public void unregisterTouchArea(Sprite pArea) {
		mTouchAreas.remove(pArea);
	}

	public void setTouchAreaBindingEnabled(boolean pEnabled) {
		mBinding = pEnabled;
	}

	public void setOnSceneTouchListener(IOnSceneTouchListener pListener) {
		mListener = pListener;
	}

	public boolean onSceneTouchEvent(TouchEvent pEvent) {
		int action = pEvent.getAction();
		Sprite bound = mBound;
		if (action != TouchEvent.ACTION_MOVE) mBound = null;
		boolean toBound = bound != null && action != TouchEvent.ACTION_DOWN;
		List<Sprite> areas = new ArrayList<>(toBound ? List.of(bound) : mTouchAreas);
		for (int i = areas.size() - 1; i >= 0; i--) {
			Sprite s = areas.get(i);
			float x = pEvent.getX(), y = pEvent.getY();
			// Subtracts only each ancestor's position, unlike AndEngine, which also undoes
			// rotation and scale before the hit test.
			for (Entity e = s; e != null; e = e.getParent()) {
				x -= e.getX();
				y -= e.getY();
			}
			if ((toBound || x >= 0 && y >= 0 && x <= s.getWidthScaled() && y <= s.getHeightScaled()) && s.onAreaTouched(pEvent, x, y)) {
				if (mBinding && action == TouchEvent.ACTION_DOWN) mBound = s;
				return true;
			}
		}
		return mListener != null && mListener.onSceneTouchEvent(this, pEvent);
	}
}
