// Stand-in for AndEngine's RenderSurfaceView: a plain View that hands touches to its engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(Context pContext) {
		super(pContext);
	}

	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	public void setRenderer(Engine pEngine) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		return mEngine.onTouch(this, pEvent);
	}
}
