/*
 * Shows a friend profile screen with a logo, name, sex and age, address, info and time fields,
 * plus an add button. loaddata shows the logo from a bundled asset drawn as a circle and sets
 * every text field to an empty string.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

public class FrgTxFujinderen extends BaseFrg {
    public LinearLayout bottom;
    public LinearLayout clklin_add;
    public MImageView iv_logo;

    public TextView tv_name;
    public TextView tv_sex_age;
    public TextView tv_address;
    public TextView tv_info;
    public TextView tv_time;


    private void initView() {
        iv_logo = (MImageView) findViewById(R.id.iv_logo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_sex_age = (TextView) findViewById(R.id.tv_sex_age);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_time = (TextView) findViewById(R.id.tv_time);

        // This id comes from the com.daltetia.ouyu R class rather than the module's own R.
        bottom = (LinearLayout) findViewById(com.daltetia.ouyu.R.id.bottom);
        clklin_add = (LinearLayout) findViewById(R.id.clklin_add);

        // The add button uses the fragment itself as its click listener.
        clklin_add.setOnClickListener(this);
    }
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fjdr);

        initView();
        loaddata();
    }


    /**
     * Fills the fixed placeholders; no request is made, so nothing beyond the logo is shown.
     */
    public void loaddata() {
        iv_logo.setObj("ASSETS:b.png");
        iv_logo.setCircle(true);
        tv_name.setText("");
        tv_sex_age.setText("");
        tv_address.setText("");
        tv_info.setText("");
        tv_time.setText("");

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }


    @Override
    public void setActionBar(ActionBar actionBar,Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("好友资料");
    }
}
