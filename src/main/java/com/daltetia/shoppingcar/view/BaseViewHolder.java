/*
 * Base for the view holders in this package; it holds the context and root view that subclasses
 * fill in, and its click handler does nothing.
 */
package com.daltetia.shoppingcar.view;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;

public class BaseViewHolder implements View.OnClickListener {
    private SparseArray<Long> timestamps = new SparseArray<>();
    protected Context context;
    protected View itemView;

    @Override
    public void onClick(View view) {

    }
}
