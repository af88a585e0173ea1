/*
 * Shows MVipMenu entries, with VipMenuHolder2 creating each row and binding it to both the menu
 * entry and its position in the list.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.VipMenuHolder2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MVipMenu;

import java.util.List;

public class VipMenuAdapter extends ArrayItemAdapter<MVipMenu> {
    public VipMenuAdapter(Context context, List<MVipMenu> data) {
        super(context, data);

    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MVipMenu item = getItemAt(position);
        if (convertView == null) {
            convertView = VipMenuHolder2.create(getContext(), parent);
        }
        final VipMenuHolder2 holder = (VipMenuHolder2) convertView.getTag();
        // The position is passed along with the item, so the holder can vary a row by its index.
        // Because each call rebinds, a recycled row never keeps a stale index.
        holder.bind(item, position);
        return convertView;
    }
}
