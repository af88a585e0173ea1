package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.MyRedPacketHolder;
import com.mdx.framework.adapter.AdapterItem;

/**
 * Binds the public text field to a MyRedPacketHolder row. The field is not set by the constructor,
 * so callers assign it.
 */
public class TextAdapter extends AdapterItem<String> {

    public String text;

    public TextAdapter() {
        this.viewType = 8115;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = MyRedPacketHolder.create(context, null);
        }
        // Requires a recycled view from MyRedPacketHolder.create, since its tag is cast to that
        // holder.
        MyRedPacketHolder holder = (MyRedPacketHolder) view.getTag();
        holder.bind(text);
        return view;
    }
}
