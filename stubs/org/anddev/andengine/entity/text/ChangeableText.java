// Stand-in for AndEngine's ChangeableText: an entity that keeps its text; draws nothing.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.opengl.font.Font;

public class ChangeableText extends Entity {
	private String mText;

	public ChangeableText(float pX, float pY, Font pFont, String pText) {
		super(pX, pY);
		mText = pText;
	}

	public void setText(String pText) {
		mText = pText;
	}

	public String getText() {
		return mText;
	}
}
