/*
 * Variant of CirleCurr that inflates a layout without a page indicator and keeps the same
 * auto-scroll loop.
 */
package com.mdx.framework.widget.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.mdx.framework.R;

/**
 * 
 * 简单banner 轮播图，不设置页码指示器
 *
 */
public class NoCurr extends CirleCurr {
	public NoCurr(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public NoCurr(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces the parent setup, so indicator stays null and setAdapter skips it, and
	 * setTransforms is never called.
	 */
	@Override
	protected void initView() {
		// 加载View
		LayoutInflater inflater = LayoutInflater.from(getContext());
		inflater.inflate(R.layout.baner_viewpager_nocurr, this);
		viewPager = (ViewPager) findViewById(R.id.framework_banner_viewpager);
		scheduleScroll(interval);
	}


}
