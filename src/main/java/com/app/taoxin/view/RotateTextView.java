/*
 * Draws the ordinary TextView content on a canvas turned 45 degrees about the view's centre.
 */
package com.app.taoxin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A corner badge: the text drawn turned 45 degrees about the view's centre.
 */
public class RotateTextView extends TextView {
	private static final float DEGREES = 45f;

	public RotateTextView(Context context) {
		this(context, null);
	}

	public RotateTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.save();
		// The pivot is the centre, for example (50, 20) for a 100 by 40 view; the restore below
		// keeps the turn from reaching later drawing on this canvas.
		canvas.rotate(DEGREES, getWidth() / 2f, getHeight() / 2f);
		super.onDraw(canvas);
		canvas.restore();
	}
}
