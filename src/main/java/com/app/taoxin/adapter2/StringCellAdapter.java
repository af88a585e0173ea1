/*
 * Shows the public text field as the title of a MemberMenuHolder row. The constructor sets only
 * the view type, so text must be assigned before binding.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.MemberMenuHolder;
import com.mdx.framework.adapter.AdapterItem;

public class StringCellAdapter extends AdapterItem<String> {

    public String text;

    public StringCellAdapter() {
        this.viewType = 8889;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = MemberMenuHolder.create(context, null);
        }
        // Requires a recycled view built by MemberMenuHolder.create, since its tag is cast to that
        // holder.
        MemberMenuHolder holder = (MemberMenuHolder) view.getTag();
        holder.setTitle(text);
        return view;
    }
}
