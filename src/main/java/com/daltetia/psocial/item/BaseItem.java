/*
 * Base for list-row holders: subclasses store their row view and its context in these fields, and
 * its click handler does nothing.
 */
package com.daltetia.psocial.item;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;

public class BaseItem implements OnClickListener {
    private SparseArray<Long> timeCache = new SparseArray<>();
    protected View itemView;
    protected Context context;

    @Override
    public void onClick(View v) {
    }
}
