/*
 * Shows the pt_frg_test layout and looks up its btn_testPush button; loadData does nothing, and
 * clicks are passed straight to the base class handler.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.daltetia.ouyu.R;

public class FrgFxJishi2 extends BaseFrg {
    private Button btn_testPush;

    private void initView() {btn_testPush = (Button) findViewById(R.id.btn_testPush);}

    private void loadData() {

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);

        setContentView(R.layout.pt_frg_test);
        initView();
        loadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
