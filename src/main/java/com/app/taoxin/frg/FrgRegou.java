/*
 * Binds the header and a paging list from the frg_regou layout; loaddata is empty, so the list is
 * never given data or a request.
 */
package com.app.taoxin.frg;

import android.os.Bundle;

import com.app.taoxin.view.Headlayout;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.ouyulib.R;

public class FrgRegou extends BaseFrg {

    public Headlayout     head;
    public MPageListView  mMPageListView;

    private void initView() {
        head = (Headlayout)findViewById(R.id.head);
        mMPageListView = (MPageListView)findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_regou);
        initView();
        loaddata();

    }

    public void loaddata(){

    }
}
