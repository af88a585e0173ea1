/*
 * Inflates its layout, binds the paged list view and calls loaddata, which performs no loading.
 */
package com.app.taoxin.frg;

import android.os.Bundle;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.psocial.R;

public class FrgFenleiChoose extends BaseFrg {
    public MPageListView mMPageListView;

    private void initView() {
        this.mMPageListView = (MPageListView) this.findViewById(R.id.mMPageListView);
    }

    protected void create(Bundle bundle) {
        this.setContentView(2130968914);
        this.initView();
        this.loaddata();
    }

    public void loaddata() {

    }
}
