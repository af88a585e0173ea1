/*
 * Wraps the item_view layout and exposes one image: setData hands a string to the inner MImageView
 * through setObj. Listener setup is empty, and onClick reads the view id without acting on it.
 */
package com.daltetia.psocial.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;

import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

public class ModelView extends LinearLayout implements OnClickListener {

    private MImageView imageView;

    public ModelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initListeners();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_view, this);
        imageView = (MImageView) findViewById(R.id.mMImageView);
    }

    private void initListeners() {

    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * Safe to call any time after construction, because initView has already resolved imageView.
     */
    public void setData(String str) {
        imageView.setObj(str);
    }

}
