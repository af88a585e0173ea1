/*
 * Start screen activity: create inflates act_start, looks up its single container, then calls
 * loaddata, in that order so the lookup finds the inflated view.
 */
package com.daltetia.psocial.act;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.daltetia.psocial.R;

public class ActStart extends BaseAct {
    public LinearLayout mLinearLayout;

    private void initView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.act_start);
        initView();
        loaddata();
    }

    public void loaddata() {}
}
