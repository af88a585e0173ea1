/*
 * onMeasure and onLayout run the same wrapping walk over the children: the first adds up the size,
 * the second places each child at its measured size. Both skip GONE children. Both wrap only once
 * a line already holds a child, so a child wider than the space still gets a line of its own. Each
 * gap setter asks for a new layout so that the change applies on the next pass.
 */
package com.daltetia.psocial.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and wraps to a new line when a child no longer fits, as
 * tags are shown. setDividerCol sets the gap between children of a line, setDividerLine the gap
 * between lines.
 */
public class FixGridLayout extends ViewGroup {
	private int dividerCol = 0;
	private int dividerLine = 0;

	public FixGridLayout(Context context) {
		super(context);
	}

	public FixGridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FixGridLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setDividerCol(int dividerCol) {
		this.dividerCol = dividerCol;
		requestLayout();
	}

	public void setDividerLine(int dividerLine) {
		this.dividerLine = dividerLine;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		// With no width limit, every child fits on a single line.
		int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
				: MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
		int x = 0, lineHeight = 0, height = 0, usedWidth = 0;
		boolean lineStarted = false;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			// measureChild takes this view's padding off the specs, so a child may be as wide as
			// the whole content area.
			measureChild(child, widthMeasureSpec, heightMeasureSpec);
			int w = child.getMeasuredWidth();
			// With maxWidth 100 and a gap of 10, children 40 and 40 bring x to 90; a third child
			// of 20 needs 90 + 10 + 20 = 120 > 100, so it starts a new line.
			if (lineStarted && x + dividerCol + w > maxWidth) {
				height += lineHeight + dividerLine;
				x = 0;
				lineHeight = 0;
				lineStarted = false;
			}
			x += (lineStarted ? dividerCol : 0) + w;
			lineStarted = true;
			usedWidth = Math.max(usedWidth, x);
			lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
		}
		// The loop adds a line's height only when it wraps, so the last line is added here; with
		// no visible children the height stays 0.
		height += lineHeight;
		// EXACTLY takes the given width; otherwise the widest line plus padding is used, capped at
		// the limit under AT_MOST.
		int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
				: usedWidth + getPaddingLeft() + getPaddingRight();
		if (widthMode == MeasureSpec.AT_MOST) {
			width = Math.min(width, MeasureSpec.getSize(widthMeasureSpec));
		}
		setMeasuredDimension(width, resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Its own width less the right padding; since x starts at the left padding, this wraps at
		// the same children as onMeasure's limit, as long as the final width equals the measured
		// one.
		int maxRight = r - l - getPaddingRight();
		int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
		boolean lineStarted = false;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child.getVisibility() == GONE) {
				continue;
			}
			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();
			if (lineStarted && x + dividerCol + w > maxRight) {
				x = getPaddingLeft();
				y += lineHeight + dividerLine;
				lineHeight = 0;
				lineStarted = false;
			}
			// The gap goes only between children of a line, never before the first.
			if (lineStarted) {
				x += dividerCol;
			}
			child.layout(x, y, x + w, y + h);
			x += w;
			lineStarted = true;
			lineHeight = Math.max(lineHeight, h);
		}
	}
}
