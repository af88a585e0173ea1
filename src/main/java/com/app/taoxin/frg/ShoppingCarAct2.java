/*
 * Fragment that sets the act_shoppingcar layout in create, runs initView and then loadData, and
 * registers itself as a View.OnClickListener.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;

import com.mdx.framework.activity.MFragment;
import com.daltetia.psocial.R;

public class ShoppingCarAct2 extends MFragment implements View.OnClickListener {

    private void initView() {

    }

    private void loadData() {

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        this.setContentView(R.layout.act_shoppingcar);
        initView();
        loadData();
    }

    @Override
    public void onClick(View v) {
    }
}
