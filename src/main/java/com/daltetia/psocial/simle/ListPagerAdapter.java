/*
 * Uses each view as its own page key: instantiateItem adds the list's view to the pager and
 * returns it, and isViewFromObject compares by identity.
 */
package com.daltetia.psocial.simle;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * 以固定的 View 列表作为页面的 ViewPager 适配器
 */
public class ListPagerAdapter extends PagerAdapter {
    private List<View> views;
    public ListPagerAdapter(List<View> views){
        this.views = views;
    }

    /**
     * Removes the view by position from the list, not through the passed object, so the list must
     * keep its order while pages are live.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager)container).removeView(views.get(position));
    }

    @Override
    public int getCount() {
        // When the list changes size, notifyDataSetChanged is needed before the pager sees the new
        // count.
        return views.size();
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ((ViewPager)container).addView(views.get(position));
        return views.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
