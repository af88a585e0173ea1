package com.mdx.framework.widget.banner.Tricks;

import android.content.Context;
import android.util.AttributeSet;

import com.mdx.framework.widget.MViewPager;

/**
 * The pager a BannerPagerAdapter fills.
 */
public class InfiniteViewPager extends MViewPager {

	public InfiniteViewPager(Context context) {
		super(context);
	}

	public InfiniteViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
