/*
 * Base for row holders: it keeps the row view and its context and has a click handler that does
 * nothing.
 */
package com.daltetia.shoppingcar.viewholder;

import android.content.Context;
import android.view.View;

public class BaseHolder implements View.OnClickListener {
    protected View itemView;
    protected Context context;

    @Override
    public void onClick(View view) {

    }
}
