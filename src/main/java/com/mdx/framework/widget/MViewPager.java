/*
 * ViewPager whose swiping can be turned off through setScrollAble. While it is off, the intercept
 * flag alone decides whether touches are taken from the children, in place of the pager's own
 * gesture logic.
 */
package com.mdx.framework.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MViewPager extends ViewPager implements ScrollControl.ScrollAble {

	private boolean scrollAble = true;
	private boolean intercept = false;

	public MViewPager(final Context context) {
		super(context);
	}

	public MViewPager(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent event) {
		if (scrollAble) {
			try {
				return super.onInterceptTouchEvent(event);
			} catch (final Throwable e) {
				return false;
			}
		}
		return intercept;
	}

	public void setIntercept(final boolean intercept) {
		this.intercept = intercept;
	}

	@Override
	public void setScrollAble(final boolean able) {
		scrollAble = able;
	}

}
