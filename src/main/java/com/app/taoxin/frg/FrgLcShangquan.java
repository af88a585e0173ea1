/*
 * Screen that only inflates its layout and leaves the header title empty, with no data loading.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.mdx.framework.widget.ActionBar;
import com.daltetia.psocial.R;

public class FrgLcShangquan extends BaseFrg {



    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_lc_shangquan);
    }

    private void initView() {
        findVMethod();
    }

    private void findVMethod() {

    }

    public void loaddata() {

    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        // Leaves the header title empty.
        mHeadlayout.setTitle("");

    }

}
