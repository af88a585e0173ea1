/*
 * Inflates its layout and looks up a paged list view; loaddata() sets no request or data format on
 * the list.
 */
package com.app.taoxin.frg;

import android.os.Bundle;

import com.mdx.framework.widget.MPageListView;

public class FrgTxDarenxiu extends BaseFrg {
    public MPageListView mMPageListView;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(2131755285);
    }

    protected void create(Bundle savedInstanceState) {
        setContentView(2130969077);
        initView();
        loaddata();
    }

    public void loaddata() {

    }

}
