/*
 * Shows MSupport entries in SupportHolder rows, creating a row only when no recycled view exists
 * and handing the current entry to setData on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.SupportHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MSupport;

import java.util.List;

public class SupportAdapter extends ArrayItemAdapter<MSupport> {
    public SupportAdapter(Context context, List<MSupport> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MSupport item = getItemAt(i);
        if (view == null) {
            view = SupportHolder.create(getContext(), viewGroup);
        }
        // The cast relies on SupportHolder.create having stored the holder as the view's tag.
        SupportHolder c = (SupportHolder) view.getTag();
        c.setData(item);
        return view;
    }
}
