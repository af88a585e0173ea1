/*
 * Binds the text given at construction to a TagGridHolder row on each createView.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.TagGridHolder;
import com.mdx.framework.adapter.AdapterItem;

public class StringItemAdapter extends AdapterItem<String> {

    public String text;

    public StringItemAdapter(String text) {
        this.viewType = 8191;
        this.text = text;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = TagGridHolder.create(context, null);
        }
        // Requires a recycled view made by TagGridHolder.create, since its tag is cast to that
        // holder.
        TagGridHolder holder = (TagGridHolder) view.getTag();
        holder.bind(text);
        return view;
    }
}
