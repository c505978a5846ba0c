// Stand-in for AndEngine's LayoutGameActivity: the content view is a layout holding the RenderSurfaceView.
package org.anddev.andengine.ui.activity;

import org.anddev.andengine.opengl.view.RenderSurfaceView;

public abstract class LayoutGameActivity extends BaseGameActivity {
	protected abstract int getLayoutID();

	protected abstract int getRenderSurfaceViewID();

	@Override
	void onSetContentView() {
		setContentView(getLayoutID());
		((RenderSurfaceView) findViewById(getRenderSurfaceViewID())).setRenderer(mEngine);
	}
}
