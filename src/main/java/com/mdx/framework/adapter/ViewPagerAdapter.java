/*
 * Pager adapter whose pages come either from a wrapped ArrayItemAdapter or from a plain list. When
 * a list is given, each page is a new MImageView. Views removed by destroyItem go on a stack and
 * instantiateItem pops one to reuse.
 */
package com.mdx.framework.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.mdx.framework.widget.MImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class ViewPagerAdapter<T> extends PagerAdapter {

    private Context context;
    private Stack<View> recycled = new Stack<View>();
    private List<T> items = new ArrayList<T>();
    private ArrayItemAdapter<T> adapter;
    private ViewPager pager;

    public ViewPagerAdapter(Context context, List<T> items) {
        super();
        this.context = context;
        this.items = items;
    }

    public Context getContext() {
        return context;
    }

    public ViewPagerAdapter(Context context, ArrayItemAdapter<T> adapter) {
        super();
        this.context = context;
        this.adapter = adapter;
    }

    public View createPageView(int position, View view) {
        // The wrapped adapter gets a null parent, and getView on it may run its enter animation.
        if (adapter != null)
            return adapter.getView(position, view, null);
        return new MImageView(getContext()); // 如果适配器为空
    }

    public T getItemAt(int position) {
        if (adapter != null)
            return adapter.getItemAt(position);
        return items.get(position);
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ViewPager pager = (ViewPager) container;
        View view = (View) object;
        pager.removeView(view);
        this.pager = pager;
        // Removed page views are pushed for later reuse, so the stack grows by one each time a
        // page is destroyed.
        recycled.push(view);
    }

    @Override
    public int getCount() {
        if (adapter != null)
            return adapter.getCount();
        return items.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Every page is reported as gone, so notifyDataSetChanged makes the pager destroy and
        // rebuild all current pages.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        pager = (ViewPager) container;
        // Takes the most recently destroyed view if one exists, and null otherwise, so a fresh
        // view is built.
        View recycledView = recycled.size() > 0 ? recycled.pop() : null;
        View view = createPageView(position, recycledView);
        pager.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
