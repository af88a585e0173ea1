/*
 * Binds MFocus items to FocusHolder views, creating a view only when no recycled one arrives, and
 * rebinding the holder kept in the view's tag on each call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.FocusHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MFocus;

import java.util.List;

public class FocusPagerAdapter extends ArrayItemAdapter<MFocus> {

    public FocusPagerAdapter(Context context, List<MFocus> dataSource) {
        super(context, dataSource);
    }

    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MFocus bean = getItemAt(position);
        if (convertView == null) {
            convertView = FocusHolder.create(getContext(), parent);
        }

        // If convertView is non-null, it must have a FocusHolder tag, or the cast throws.
        FocusHolder h = (FocusHolder) convertView.getTag();
        h.bind(bean);

        return convertView;
    }

}
