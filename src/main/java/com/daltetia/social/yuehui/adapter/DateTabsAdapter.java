/*
 * Supplies the two list pages of a view pager and their titles. Page 0 is FrgList(0) with the
 * "我发布的" title, and page 1 is FrgList(1) with "我报名的".
 */
package com.daltetia.social.yuehui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.daltetia.social.yuehui.frg.FrgList;

public class DateTabsAdapter extends FragmentPagerAdapter {

    public DateTabsAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment. Any position other than 0 or 1 throws
        // IllegalArgumentException, which matches getCount of 2.
        switch (position) {
            case 0:
                return new FrgList(0);
            case 1:
                return new FrgList(1);
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "我发布的";
            case 1:
                return "我报名的";
            default:
                throw new IllegalArgumentException();
        }
    }
}
