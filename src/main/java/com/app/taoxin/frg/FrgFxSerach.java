/*
 * Binds a back image, a two-button radio group and a list view. The fragment itself is the back
 * image's click listener, but onClick only reads the view id and loaddata sets up no list data.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.ouyu.R;

public class FrgFxSerach extends BaseFrg {

    public MPageListView mMPageListView;
    public RadioGroup mRadioGroup;
    public RadioButton a;
    public RadioButton b;
    public ImageView clk_mImageView_left;

    private void initView() {
        clk_mImageView_left = (ImageView) findViewById(R.id.clk_mImageView_left);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        a = (RadioButton) findViewById(R.id.a);
        b = (RadioButton) findViewById(R.id.b);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        // Clicks on the left image are delivered to this fragment's onClick.
        clk_mImageView_left.setOnClickListener(this);
    }

    @Override
    protected void create(Bundle arg0) {
        this.setContentView(R.layout.frg_fx_serach);
        initView();
        loaddata();
    }

    @Override
    public void onClick(View v) {
        // The id is read but compared with nothing, so a tap leads to no action.
        v.getId();
    }

    public void loaddata() {

    }
}
