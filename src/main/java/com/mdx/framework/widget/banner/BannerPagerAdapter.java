/*
 * Feeds banner pages to an InfiniteViewPager from an ArrayItemAdapter and reuses their views.
 * destroyItem pushes each removed page view onto a stack, and instantiateItem pops one and passes
 * it to the data source's getView to refill. The data source must be set before the pager asks for
 * pages. The container must be an InfiniteViewPager, since both page callbacks cast it.
 */
package com.mdx.framework.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.widget.banner.Tricks.InfiniteViewPager;

import java.util.Stack;

/**
 * Banner类型，数据源适配器
 * 
 *
 */
public class BannerPagerAdapter extends PagerAdapter {
	
	private ArrayItemAdapter dataSource;
	private InfiniteViewPager pager;
	
	/**
	 * Holds views taken off the pager until instantiateItem hands them back for reuse; the last
	 * view removed is the first reused.
	 */
	private Stack<View> recycledViews = new Stack<View>();
	
	public BannerPagerAdapter(Context context) {
		
	}

	/**
	 * 返回获取的条目
	 * @param paramInt
	 * @return
	 */
	public Object getItem(int paramInt) {
		
		// With no data source this returns Integer 0, but an out-of-range position returns null.
		if (this.dataSource == null) {
			return Integer.valueOf(0);
		}
		if ((paramInt >= 0) && (paramInt < this.dataSource.getCount())) {
			return this.dataSource.getItemAt(paramInt);
		}
		return null;
	}
	/**
	 * 设置数据适配表
	 */
	public void setDataSource(ArrayItemAdapter paramLightAdapter) {
		this.dataSource = paramLightAdapter;
	}
	
	/**
	 * 移除view
	 */
	@Override
	public void destroyItem(ViewGroup paramViewGroup, int paramInt,
			Object paramObject) {
		View localView = (View) paramObject;
		paramViewGroup.removeView(localView);
		this.pager = ((InfiniteViewPager) paramViewGroup);
		this.recycledViews.push(localView);
	}

	@Override
	public int getCount() {
		if (this.dataSource == null) {
			return 0;
		}
		return this.dataSource.getCount();
	}

	@Override
	public int getItemPosition(Object paramObject) {
		// -2 is PagerAdapter.POSITION_NONE, so every page is rebuilt on notifyDataSetChanged.
		return -2;
	}

	/**
	 * 创建view,并返回view
	 */
	@Override
	public Object instantiateItem(ViewGroup paramViewGroup, int paramInt) {
		this.pager = ((InfiniteViewPager) paramViewGroup);
		View localView = this.recycledViews.size() > 0 ? this.recycledViews
				.pop() : null;
		localView = this.dataSource.getView(paramInt, localView, paramViewGroup);
		this.pager.addView(localView);
		return localView;
	}
	/**
	 * 判断view，是否来自对象
	 */
	@Override
	public boolean isViewFromObject(View paramView, Object paramObject) {
		return paramView == paramObject;
	}
}
