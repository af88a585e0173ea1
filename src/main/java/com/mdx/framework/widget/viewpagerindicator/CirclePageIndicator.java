/*
 * Draws one dot per page of a ViewPager and fills the current page's dot. setViewPager registers
 * this view as a page listener on the pager and a data observer on its adapter. onPageSelected
 * moves the filled dot, and a data change re-measures, since the width grows with the page count,
 * which is read from the pager's adapter each time.
 */
package com.mdx.framework.widget.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots, one per page of a ViewPager; the current page's dot is filled.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
	private ViewPager viewPager;
	private int currentPage;
	private final float radius;
	private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * The adapter the observer was registered on, kept so it can be unregistered even if the
	 * pager's adapter has changed since.
	 */
	private PagerAdapter observedAdapter;
	private final DataSetObserver countObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			requestLayout();
			invalidate();
		}
	};

	public CirclePageIndicator(Context context) {
		this(context, null);
	}

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = 3 * getResources().getDisplayMetrics().density;
		pagePaint.setColor(0x88FFFFFF);
		fillPaint.setColor(Color.WHITE);
	}

	/**
	 * Follows the pager's pages; null detaches it.
	 */
	public void setViewPager(ViewPager pager) {
		// Detaches from the earlier pager and adapter first, so a replaced pager no longer moves
		// the dots.
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(this);
		}
		if (observedAdapter != null) {
			observedAdapter.unregisterDataSetObserver(countObserver);
			observedAdapter = null;
		}
		viewPager = pager;
		if (pager != null) {
			pager.addOnPageChangeListener(this);
			currentPage = pager.getCurrentItem();
			observedAdapter = pager.getAdapter();
			if (observedAdapter != null) {
				observedAdapter.registerDataSetObserver(countObserver);
			}
		}
		requestLayout();
		invalidate();
	}

	public void setFillColor(int color) {
		fillPaint.setColor(color);
		invalidate();
	}

	public void setPageColor(int color) {
		pagePaint.setColor(color);
		invalidate();
	}

	private int pageCount() {
		return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Each dot gets a slot of four radii, its diameter plus an equal gap: at density 2 the
		// radius is 6 px, so five pages want 120 px plus padding.
		int width = (int) (pageCount() * radius * 4) + getPaddingLeft() + getPaddingRight();
		int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom() + 1;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = pageCount();
		if (count == 0) {
			return;
		}
		float step = radius * 4;
		// Centres the row and lands on the first dot's centre: with 200 px of content width, a 3
		// px radius and five pages, the row is 60 px wide, so the dots fall at 76, 88, 100, 112
		// and 124.
		float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - count * step) / 2 + step / 2;
		float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		for (int i = 0; i < count; i++) {
			canvas.drawCircle(left + i * step, cy, radius, i == currentPage ? fillPaint : pagePaint);
		}
	}

	/**
	 * The dot changes only when a page is selected, not while it scrolls.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		currentPage = position;
		invalidate();
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
