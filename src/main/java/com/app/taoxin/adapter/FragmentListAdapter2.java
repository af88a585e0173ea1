/*
 * Pages through a caller-supplied list of fragments with FragmentPagerAdapter, one page per list
 * entry, in list order.
 */
package com.app.taoxin.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

public class FragmentListAdapter2 extends android.support.v4.app.FragmentPagerAdapter {

    /**
     * Holds the caller's list itself, so getCount and getItem read whatever that list contains at
     * call time.
     */
    List<Fragment> fragments;

    public FragmentListAdapter2(FragmentManager fm, List<Fragment> fs) {
        super(fm);
        fragments = fs;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
