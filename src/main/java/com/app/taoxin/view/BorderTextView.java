/*
 * Draws the text as usual, then strokes a rounded rectangle over the view in the current text
 * color. Changing the text color therefore recolors the border too.
 */
package com.app.taoxin.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A tag label: the text inside a rounded border drawn in the text's own color.
 */
public class BorderTextView extends TextView {
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public BorderTextView(Context context) {
		this(context, null);
	}

	public BorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		float d = getResources().getDisplayMetrics().density;
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(d);
		// Padding of 4dp at the sides and 1dp above and below keeps the text off the border.
		setPadding((int) (4 * d), (int) (1 * d), (int) (4 * d), (int) (1 * d));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A stroke is centered on its path, so insetting by half its width keeps the whole line
		// inside the view instead of clipped at the edges.
		float half = paint.getStrokeWidth() / 2;
		rect.set(half, half, getWidth() - half, getHeight() - half);
		// Read on every draw, so state-based or later text colors also apply to the border.
		paint.setColor(getCurrentTextColor());
		float r = 3 * getResources().getDisplayMetrics().density;
		canvas.drawRoundRect(rect, r, r, paint);
	}
}
