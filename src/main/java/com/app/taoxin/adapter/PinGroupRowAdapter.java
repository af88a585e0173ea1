/*
 * Feeds MV2PinGroup entries to a list view; its row code matches PinGroupAdapter's line for line,
 * and both go through PinGroupItem.create and bind.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.PinGroupItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MV2PinGroup;

import java.util.List;

/**
 * Row layout for group-buy groups, built and bound by PinGroupItem and rebound on reuse.
 */
public class PinGroupRowAdapter extends ArrayItemAdapter<MV2PinGroup> {
    public PinGroupRowAdapter(Context context, List<MV2PinGroup> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MV2PinGroup item = getItemAt(position);
        if (convertView == null) {
            convertView = PinGroupItem.create(getContext(), parent);
        }
        // If the tag is not a PinGroupItem, as set by create, this cast fails. The bind after it
        // updates a recycled row to the group at the current position.
        PinGroupItem holder = (PinGroupItem) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
