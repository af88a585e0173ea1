/*
 * Inflates its layout and runs the initView() and loaddata() hooks, both empty, so no views are
 * bound and no data is loaded.
 */
package com.app.taoxin.frg;

import android.os.Bundle;

public class FrgTuiguangChengyuan extends BaseFrg {
    private void initView() {

    }

    protected void create(Bundle savedInstanceState) {
        setContentView(2130969074);
        initView();
        loaddata();
    }

    public void loaddata() {

    }

}
