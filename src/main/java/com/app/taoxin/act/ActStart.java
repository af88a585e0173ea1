/*
 * Inflates a layout given directly as a numeric resource id, then binds mLinearLayout using the
 * ouyulib R class.
 */
package com.app.taoxin.act;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.daltetia.ouyulib.R;

public class ActStart extends BaseAct {
    public LinearLayout mLinearLayout;

    @Override
    protected void create(Bundle paramBundle) {
        setContentView(2130968635);
        initView();
        loaddata();
    }

    private void initView() {
        this.mLinearLayout = ((LinearLayout) findViewById(R.id.mLinearLayout));
    }

    public void loaddata() {
    }
}
