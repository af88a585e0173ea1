/*
 * Shows MV2PinGroup entries, with PinGroupItem both creating each row view and binding it to the
 * group at that position.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.PinGroupItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MV2PinGroup;

import java.util.List;

public class PinGroupAdapter extends ArrayItemAdapter<MV2PinGroup> {
    public PinGroupAdapter(Context context, List<MV2PinGroup> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MV2PinGroup item = getItemAt(position);
        if (convertView == null) {
            convertView = PinGroupItem.create(getContext(), parent);
        }
        // The cast needs the tag that PinGroupItem.create set. Rebinding on each call keeps a
        // recycled row from showing its previous group.
        PinGroupItem holder = (PinGroupItem) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
