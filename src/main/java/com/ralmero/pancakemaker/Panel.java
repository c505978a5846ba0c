/*
 * Draws the eating screen with the platform's View and Canvas: the background stretched over the
 * view, the pancake centred at its own pixel size, and one filled circle per bite. onSizeChanged
 * fixes the pancake's rectangle. onTouchEvent adds bites inside it and calls invalidate to redraw.
 */
package com.ralmero.pancakemaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.util.ArrayList;

/** The eating screen: a pancake on the background; each touch on it takes a round bite. */
public class Panel extends View {
	Bitmap bg, pancake;
	RectF rect = new RectF();
	ArrayList<PointF> bites = new ArrayList<PointF>();
	// The colour of gfx/eating/bg.png, so a bite shows the background.
	Paint bitePaint = new Paint();

	public Panel(Context context) {
		super(context);
		bg = get_bitmap("gfx/eating/bg.png");
		pancake = get_bitmap("gfx/eating/pancake.png");
		bitePaint.setColor(0xFFCCE5FF);
	}

	private Bitmap get_bitmap(String asset_name) {
		try {
			// A missing asset makes the constructor fail with a RuntimeException.
			return BitmapFactory.decodeStream(getContext().getAssets().open(asset_name));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Centres the bitmap at its native size; a 300-wide pancake on an 800-wide view spans x
		// 250 to 550.
		rect.set((w - pancake.getWidth()) / 2f, (h - pancake.getHeight()) / 2f,
				(w + pancake.getWidth()) / 2f, (h + pancake.getHeight()) / 2f);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(bg, null, new Rect(0, 0, getWidth(), getHeight()), null);
		canvas.drawBitmap(pancake, null, rect, null);
		for (PointF p : bites) {
			// Bite radius is one sixth of the pancake's width, so 50 px for a 300-wide pancake.
			canvas.drawCircle(p.x, p.y, rect.width() / 6, bitePaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float dx = event.getX() - rect.centerX(), dy = event.getY() - rect.centerY(), r = rect.width() / 2;
		// A press counts only inside the circle of radius width/2 around the pancake's centre.
		// Returning true keeps the gesture for this view.
		if (event.getAction() == MotionEvent.ACTION_DOWN && dx * dx + dy * dy <= r * r) {
			bites.add(new PointF(event.getX(), event.getY()));
			invalidate();
		}
		return true;
	}
}
