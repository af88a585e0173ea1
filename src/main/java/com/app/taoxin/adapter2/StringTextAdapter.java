package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.ServiceEntryHolder;
import com.mdx.framework.adapter.AdapterItem;

/**
 * Passes the public text field to a ServiceEntryHolder through setListeners at each bind. The
 * constructor sets only the view type.
 */
public class StringTextAdapter extends AdapterItem<String> {

    public String text;

    public StringTextAdapter() {
        this.viewType = 8160;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = ServiceEntryHolder.create(context, null);
        }
        // Requires a recycled view made by ServiceEntryHolder.create, since its tag is cast to
        // that holder.
        ServiceEntryHolder holder = (ServiceEntryHolder) view.getTag();
        holder.setListeners(text);
        return view;
    }
}
