/*
 * Pages through a fixed list of MFragment instances: the page count is the list size, and page i
 * is the fragment at index i, read from the list reference kept at construction.
 */
package com.app.taoxin.adapter;

import android.support.v4.app.Fragment;

import com.mdx.framework.activity.MFragment;

import java.util.List;

public class FragmentListAdapter extends android.support.v4.app.FragmentPagerAdapter {

    List<MFragment> fragments;

    public FragmentListAdapter(android.support.v4.app.FragmentManager fm, List<MFragment> fragments) {
        super(fm);
        this.fragments=fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }


}
