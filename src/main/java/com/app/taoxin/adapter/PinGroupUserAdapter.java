/*
 * Lists MV2PinGroupUser entries, one row per group member, with GroupUserHolder creating each row
 * view and filling it from the entry.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GroupUserHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MV2PinGroupUser;

import java.util.List;

public class PinGroupUserAdapter extends ArrayItemAdapter<MV2PinGroupUser> {
    public PinGroupUserAdapter(Context context, List<MV2PinGroupUser> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MV2PinGroupUser item = getItemAt(position);
        if (convertView == null) {
            convertView = GroupUserHolder.create(getContext(), parent);
        }
        // The cast assumes GroupUserHolder.create put the holder in the tag. Rebinding on every
        // call makes a recycled row show the member at its new position.
        GroupUserHolder holder = (GroupUserHolder) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
