package com.daltetia.psocial.fragment;

import android.view.View;

import com.mdx.framework.activity.MFragment;

/**
 * Base of the screens that build themselves in three steps: once the layout is set (setContentView), the
 * views are found (initView), filled (setData) and given their listeners (setOnClick).
 */
public abstract class FraBase extends MFragment implements View.OnClickListener {

    @Override
    public void setContentView(int layoutId) {
        super.setContentView(layoutId);
        initView();
        setData();
        setOnClick();
    }

    public abstract void initView();

    public abstract void setData();

    public abstract void setOnClick();
}
