/*
 * Hosts the user's date lists as pager tabs. initView finds the tab strip and pager, sets a
 * DateTabsAdapter built on the child fragment manager, and binds the strip to the pager.
 */
package com.daltetia.social.yuehui.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.mdx.framework.widget.ActionBar;
import com.daltetia.social.yuehui.R;
import com.daltetia.social.yuehui.adapter.DateTabsAdapter;
import com.mdx.framework.widget.viewpagerindicator.TabPageIndicator;

public class FrgMyAppointments extends BaseFrg {
    public TabPageIndicator navig_tab;
    public ViewPager view_pager;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_my_appointments);
        initView();
        loaddata();
    }

    private void initView() {
        navig_tab = (TabPageIndicator) findViewById(R.id.navig_tab);
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        // The pager adapter is built on getChildFragmentManager and is set before the tab strip is
        // bound to the pager.
        view_pager.setAdapter(new DateTabsAdapter(getChildFragmentManager()));
        navig_tab.setViewPager(view_pager);
    }

    /**
     * Called once from create after initView; it has no body.
     */
    public void loaddata() {

    }

    @Override
    public void setActionBar(ActionBar mActionBar, Context mContext) {
        super.setActionBar(mActionBar, mContext);
        headlayout.setTitle("我的约会");
    }
}
