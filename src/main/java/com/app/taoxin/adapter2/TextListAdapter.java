package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.TextHolder2;
import com.mdx.framework.adapter.AdapterItem;

/**
 * Binds the public text field to a TextHolder2 row. Callers assign text, since the constructor
 * sets only the view type.
 */
public class TextListAdapter extends AdapterItem<String> {

    public String text;

    public TextListAdapter() {
        this.viewType = 8078;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = TextHolder2.create(context, null);
        }
        // Requires a recycled view from TextHolder2.create, since its tag is cast to that holder.
        TextHolder2 holder = (TextHolder2) view.getTag();
        holder.bind(text);
        return view;
    }
}
