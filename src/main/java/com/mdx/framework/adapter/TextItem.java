/*
 * Row item with view type 1008, under ItemListAdapter's bound of 10000.
 */
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;

public class TextItem extends AdapterItem<String> {

    public TextItem() {
        super();
        this.viewType = 1008;
    }

    @Override
    public View createView(Context context, View view) {
        // Builds a blank View only when nothing is recycled; otherwise it returns the recycled
        // view unchanged.
        if (view == null) {
            return new View(context);
        }
        return view;
    }

}
