/*
 * Banner frame that inflates a ViewPager and a CirclePageIndicator and auto-advances pages,
 * turning back at either end. One delayed Handler message drives the loop: scheduleScroll queues
 * it, and handleMessage moves one page and queues the next. Detaching from the window stops the
 * loop until setAutoScroll(true) is called again.
 */
package com.mdx.framework.widget.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.mdx.framework.R;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.adapter.ViewPagerAdapter;
import com.mdx.framework.widget.viewpagerindicator.CirclePageIndicator;

/**
 * banner，使用viewpager实现轮播，轮播到两端时改变滚动方向
 * 
 *
 */
public class CirleCurr extends FrameLayout {

	protected ViewPager viewPager;
	protected CirclePageIndicator indicator;

	protected int transforms = 0;
	protected boolean autoScroll = true;
	protected int interval = 2000;
	/**
	 * The message code of the single pending scroll; removing it cancels that scroll.
	 */
	protected int scrollMessage = 999;
	/**
	 * Step added to the current page, 1 forward and -1 backward; it flips only at the ends.
	 */
	protected int direction = 1;

	protected AutoScrollHandler handler = new AutoScrollHandler();

	@SuppressLint("HandlerLeak")
	protected class AutoScrollHandler extends Handler{

		@Override
		public void handleMessage(Message msg) {
			if(autoScroll) {
				scrollToNext();
				scheduleScroll(interval);
			}
		}
	}

	public CirleCurr(Context context) {
		super(context);
		initView();
	}

	public CirleCurr(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public CirleCurr(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}


	protected void initView(){
		
		
		final LayoutInflater inflater = LayoutInflater.from(getContext());
		
	
		inflater.inflate(R.layout.baner_viewpager_cirle, this);

		viewPager = (ViewPager) findViewById(R.id.framework_banner_viewpager);
		setTransforms(transforms);
		indicator = (CirclePageIndicator) findViewById(R.id.framework_banner_indicator);

		scheduleScroll(interval);
	}


	protected void scheduleScroll(long delay){
		if(autoScroll) {
			// Dropping any queued message first keeps at most one scroll pending, so repeated
			// calls restart the countdown instead of stacking scrolls.
			handler.removeMessages(scrollMessage);
			handler.sendEmptyMessageDelayed(scrollMessage, delay);
		}
	}

	
	/**
	 * 向右或者向左滚动
	 */
	public void scrollToNext() {
		PagerAdapter adapter = viewPager.getAdapter();
		if(adapter != null) {
			int count = adapter.getCount();
			int current = viewPager.getCurrentItem();
			// With 3 pages starting at 0, pages go 0,1,2,1,0,1: reaching index 2 sets direction to
			// -1 and reaching 0 sets it back to 1. With one page nothing moves.
			if(count > 1 && current >= 0) {
				if(current == count - 1) direction = -1;
				else if(current == 0) direction = 1;
				viewPager.setCurrentItem(current + direction);
			}
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every touch event, including each move of a drag, delays the next automatic scroll by a
		// full interval.
		scheduleScroll(interval);
		return super.dispatchTouchEvent(ev);
	}


	public int getTransforms() {
		return transforms;
	}


	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Clearing the flag also makes a message that is already being delivered skip its scroll.
		autoScroll = false;
		handler.removeMessages(scrollMessage);
	}

	
	/**
	 * 设置数据适配器
	 * @param adapter
	 */
	public void setAdapter(PagerAdapter adapter) {
		// A null adapter leaves the pager's current adapter in place but unbinds the indicator.
		if(adapter != null) viewPager.setAdapter(adapter);
		if(indicator != null) indicator.setViewPager(adapter != null ? viewPager : null);
	}

	public void setAdapter(ArrayItemAdapter adapter) {
		if(adapter != null) viewPager.setAdapter(new ViewPagerAdapter<Object>(getContext(), adapter));
		if(indicator != null) indicator.setViewPager(adapter != null ? viewPager : null);
	}

	/**
	 * 
	 * @param autoScroll true 自动滚动 ，false 不自动滚动
	 */
	public void setAutoScroll(boolean autoScroll) {
		this.autoScroll = autoScroll;
		if(autoScroll) scheduleScroll(interval);
		else handler.removeMessages(scrollMessage);
	}

	/**
	 * 设置指示器的填充色
	 * @param color
	 */
	public void setFillColor(int color) {
		indicator.setFillColor(color);
	}
	
	/**
	 * 设置点的颜色
	 * @param color
	 */
	public void setPageColor(int color) {
		indicator.setPageColor(color);
	}
	
	public void setTransforms(int transforms) {
		// The value is only stored; nothing here applies it to the pager.
		this.transforms = transforms;
	}

}
