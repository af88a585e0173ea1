/*
 * Sets up a list screen: create inflates its layout, stores the paging list view found by id in
 * mMPageListView, then calls loaddata.
 */
package com.app.taoxin.frg;

import android.os.Bundle;

import com.mdx.framework.widget.MPageListView;

public class FrgCxLeibieList extends BaseFrg {

    public MPageListView mMPageListView;

    private void initView(){
        mMPageListView = (MPageListView) findViewById(2131755285);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(2130968902);
        initView();
        loaddata();
    }

    public void loaddata(){

    }
}
