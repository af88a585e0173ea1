/*
 * Draws a vertical picker over an ArrayWheelAdapter and turns it by touch. Each row is built by
 * the adapter at the wheel's width, and item 0's height sets the slot height used for measuring,
 * drawing and drag steps. A drag moves a pixel offset. Once it passes half a slot, the current
 * item in AbstractWheel steps by one, telling its listeners, and the offset shifts back by a slot.
 */
package com.mdx.framework.widget.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A wheel turned up and down by dragging: it shows the current item in the middle between lines
 * and two items above and below it, and settles on the item nearest the middle when let go.
 */
public class WheelVerticalView extends AbstractWheel {
	private static final int VISIBLE_ITEMS = 5;
	private final Paint linePaint = new Paint();
	private final FrameLayout itemHolder;
	/**
	 * Slot height in pixels, 0 until item 0 is measured; setViewAdapter resets it.
	 */
	private int itemHeight;
	private float lastY;
	/**
	 * Drag offset of the rows in pixels, positive downwards.
	 */
	private float offset;

	public WheelVerticalView(Context context) {
		this(context, null);
	}

	public WheelVerticalView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public WheelVerticalView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		linePaint.setColor(Color.LTGRAY);
		linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
		itemHolder = new FrameLayout(context);
	}

	/**
	 * Builds a fresh row on each call, measured to the width with free height and laid out at the
	 * origin so it can be drawn straight onto a canvas.
	 */
	private View itemView(int index, int width) {
		View view = getViewAdapter().getItem(index, null, itemHolder);
		view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		return view;
	}

	private int itemHeight(int width) {
		if (itemHeight == 0 && itemCount() > 0) {
			itemHeight = Math.max(1, itemView(0, Math.max(width, 1)).getMeasuredHeight());
		}
		// With no items the slot is 40 dp (80 px at density 2) and nothing is cached, so a later
		// adapter still gets measured.
		return itemHeight > 0 ? itemHeight : (int) (40 * getResources().getDisplayMetrics().density);
	}

	@Override
	public void setViewAdapter(com.mdx.framework.widget.spinnerwheel.adapters.ArrayWheelAdapter<?> viewAdapter) {
		itemHeight = 0;
		offset = 0;
		super.setViewAdapter(viewAdapter);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Five slots: 40 px rows without padding ask for 200 px.
		int height = itemHeight(width) * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int h = itemHeight(width);
		float centerTop = (getHeight() - h) / 2f;
		if (getViewAdapter() != null) {
			int current = getCurrentItem();
			// Covers current-3 to current+3, one row past those shown on each side, so a row
			// sliding in during a drag is already drawn.
			for (int i = current - VISIBLE_ITEMS / 2 - 1; i <= current + VISIBLE_ITEMS / 2 + 1; i++) {
				if (i < 0 || i >= itemCount()) {
					continue;
				}
				View view = itemView(i, width);
				float top = centerTop + (i - current) * h + offset;
				canvas.save();
				canvas.translate(getPaddingLeft(), top + (h - view.getMeasuredHeight()) / 2f);
				view.draw(canvas);
				canvas.restore();
			}
		}
		canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
		canvas.drawLine(0, centerTop + h, getWidth(), centerTop + h, linePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled() || getViewAdapter() == null) {
			return false;
		}
		int h = itemHeight(getWidth());
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastY = event.getY();
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			offset += event.getY() - lastY;
			lastY = event.getY();
			// each full item height dragged turns the wheel by one item
			while (offset >= h / 2f && getCurrentItem() > 0) {
				// With 40 px slots an offset of 25 becomes -15 against the previous item, so the
				// rows stay under the finger.
				offset -= h;
				setCurrentItem(getCurrentItem() - 1);
			}
			while (offset <= -h / 2f && getCurrentItem() < itemCount() - 1) {
				offset += h;
				setCurrentItem(getCurrentItem() + 1);
			}
			// At either end the loops stop, so the rows move at most half a slot past it.
			offset = Math.max(-h / 2f, Math.min(h / 2f, offset));
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// The item was already chosen while moving, so letting go only snaps the rows back to
			// rest.
			offset = 0;
			invalidate();
			return true;
		}
		return super.onTouchEvent(event);
	}
}
