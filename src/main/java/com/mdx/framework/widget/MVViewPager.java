package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The framework's pager under the name some layouts use.
 */
public class MVViewPager extends MViewPager {

	public MVViewPager(Context context) {
		super(context);
	}

	public MVViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
