package com.app.taoxin.item;

import android.content.Context;
import android.view.View;

/**
 * Subclasses fill rootView and context; onClick does nothing unless overridden.
 */
public class BaseHolder implements View.OnClickListener {
    protected View rootView;
    protected Context context;

    @Override
    public void onClick(View v) {
    }
}
