package com.daltetia.psocial.fragment;

import android.view.View;

import com.mdx.framework.activity.MFragment;

/**
 * Base of the thread list and thread screens: a screen that takes clicks and sets its listeners in
 * setOnClick.
 */
public abstract class FrgBase extends MFragment implements View.OnClickListener {

    public void setOnClick() {
    }
}
