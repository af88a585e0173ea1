/*
 * Inflates the item_add layout into itself and does nothing else: listener setup is empty, and
 * onClick reads the view id without using it.
 */
package com.daltetia.psocial.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.daltetia.psocial.R;

public class ModelText extends LinearLayout implements OnClickListener {

    /**
     * A code-only constructor next to the XML one, so this view can be created directly as well as
     * from a layout.
     */
    public ModelText(Context context) {
        super(context);
        initView();
        initListeners();
    }


    public ModelText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListeners();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_add, this);

    }

    private void initListeners() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
