/*
 * Speech-box sprite for the frying step, with a changeable caption and a hidden pointing arrow
 * attached as children. The owning scene sets the caption, the arrow's position, the delay and the
 * MakeArrowVisiable flag. While that flag is set, each frame adds to a timer, and the arrow is
 * shown once the timer reaches the delay.
 */
package com.ralmero.pancakemaker;

import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class AssistanceFrying extends Sprite {
	public AnimatedSprite Arrow;
	public boolean MakeArrowVisiable;
	/**
	 * Milliseconds to wait, after MakeArrowVisiable is set, before the arrow appears.
	 */
	public int delay;
	private ChangeableText text;
	private float elapsed;

	public AssistanceFrying(float x, float y, TextureRegion textBox, FryingActivity act, Font font, TiledTextureRegion arrow) {
		super(x, y, textBox);
		setSize(act.getX(400), act.getY(150));
		text = new ChangeableText(act.getX(40), act.getY(45), font, "");
		attachChild(text);
		Arrow = new AnimatedSprite(0, 0, arrow);
		Arrow.setSize(act.getX(128), act.getY(64));
		Arrow.setVisible(false);
		attachChild(Arrow);
	}

	public void SetText(String s) {
		text.setText(s);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (MakeArrowVisiable) {
			// pSecondsElapsed is in seconds and delay is in milliseconds, so the time is scaled by
			// 1000. With delay 2000 at 60 frames a second, the arrow shows after about 120 frames.
			// Clearing the flag and the timer makes each request reveal the arrow only once.
			elapsed += pSecondsElapsed * 1000;
			if (elapsed >= delay) {
				Arrow.setVisible(true);
				MakeArrowVisiable = false;
				elapsed = 0;
			}
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
