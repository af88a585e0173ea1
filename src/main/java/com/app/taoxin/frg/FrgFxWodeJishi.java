/*
 * Inflates the frg_fx_wode_jishi layout and keeps its paged list view in a field. create inflates
 * first because the lookup in initView needs the content view, and then it calls loaddata.
 */
package com.app.taoxin.frg;

import android.os.Bundle;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.ouyu.R;

public class FrgFxWodeJishi extends BaseFrg {
    public MPageListView mMPageListView;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_wode_jishi);
        initView();
        loaddata();
    }

    public void loaddata() {
    }

}
