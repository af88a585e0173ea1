/*
 * Builds one equal-width text tab per adapter page and keeps them in step with a ViewPager: a tab
 * tap moves the pager, and the pager's page-change events recolor the tabs and are forwarded to
 * the listener stored here. setViewPager must run after the pager has its adapter, since tabs are
 * made only from the adapter's count and titles at that moment.
 */
package com.daltetia.social.shaiyishai.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tab strip over a ViewPager: one tab per page with the adapter's page title; a tab tap shows its page, the
 * selected page's tab is highlighted, and page changes are handed on to the listener set before.
 */
public class SlidingTabLayout extends LinearLayout {
    /**
     * Read at each tap, so the pager last passed to setViewPager is the one moved.
     */
    private ViewPager viewPager;
    /**
     * Read at each event, so it takes effect whether set before or after setViewPager; null means
     * events are not forwarded.
     */
    private ViewPager.OnPageChangeListener listener;

    public SlidingTabLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.listener = listener;
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Drops tabs from an earlier pager so a second call rebuilds the strip instead of
        // appending to it.
        removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter yields an empty strip.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            // Copied into a final local so each click listener keeps its own page index, for
            // example 2 for the third tab.
            final int page = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, 16, 0, 16);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(page);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (listener != null) {
                    listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Recoloring comes before the forwarded callback so the listener already sees the
                // new tab highlighted.
                select(position);
                if (listener != null) {
                    listener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (listener != null) {
                    listener.onPageScrollStateChanged(state);
                }
            }
        });
        // The pager sends no onPageSelected for its starting page, so the current tab is colored
        // here once.
        select(pager.getCurrentItem());
    }

    /**
     * Every child is cast to TextView, which holds because setViewPager adds only TextViews; the
     * selected tab turns orange and all others dark grey.
     */
    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i == position ? Color.rgb(0xff, 0x66, 0x00) : Color.DKGRAY);
        }
    }
}
