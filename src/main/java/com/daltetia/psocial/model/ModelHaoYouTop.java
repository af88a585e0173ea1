/*
 * Header view that inflates a layout and shows a count followed by the character 位. It has only
 * the attribute-set constructor, so it can be inflated from XML but cannot be built from a Context
 * alone.
 */
package com.daltetia.psocial.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.psocial.R;

public class ModelHaoYouTop extends LinearLayout implements View.OnClickListener {
    private TextView countView;

    public ModelHaoYouTop(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        setListeners();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_haoyou_top, this);
        countView = (TextView) findViewById(R.id.mTextView_count);
    }

    private void setListeners() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void setData(int data) {
        // An int of 12 is shown as "12位".
        countView.setText(data + "位");
    }
}
