/*
 * Inflates frg_cx_tiezi_detail and looks up its header and paged list; loaddata has no body, so no
 * data is requested and the list stays empty.
 */
package com.daltetia.psocial.frg;

import android.os.Bundle;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.psocial.R;
import com.daltetia.psocial.view.Headlayout;

public class FrgCxTieziDetail extends BaseFrg {

    public Headlayout mHeadlayout;
    public MPageListView mMPageListView;

    private void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cx_tiezi_detail);
        initView();
        loaddata();
    }

    public void loaddata() {
    }
}
