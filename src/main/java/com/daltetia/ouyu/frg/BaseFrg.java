package com.daltetia.ouyu.frg;

import android.view.View;

import com.mdx.framework.activity.MFragment;

/**
 * Base of the ouyu screens. They are shown without the host's title bar (each has its own
 * item.Headlayout) and pass themselves as click listeners; by default clicks are ignored.
 */
public abstract class BaseFrg extends MFragment implements View.OnClickListener {

    @Override
    public void onClick(View v) {
    }
}
