/*
 * Inflates the item_zhaoxiang layout into itself when built from XML; it attaches no listeners,
 * and its onClick only reads the clicked view's id.
 */
package com.daltetia.psocial.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.daltetia.psocial.R;

public class ModelZhaoXiang extends LinearLayout implements OnClickListener {


    public ModelZhaoXiang(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListeners();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_zhaoxiang, this);

    }

    private void initListeners() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
