/*
 * Common MActivity base that is also a View.OnClickListener; subclasses override its empty
 * onClick.
 */
package com.app.taoxin.act;

import android.view.View;

import com.mdx.framework.activity.MActivity;

public abstract class BaseAct extends MActivity implements View.OnClickListener {

    @Override
    public void onClick(View paramView) {
    }
}
