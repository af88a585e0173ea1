/*
 * Lists MRedPacket items through RedPacketHolder, passing one mode with every bind so the holder
 * draws all rows with the same setting.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.RedPacketHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MRedPacket;

import java.util.List;

public class RedPacketAdapter extends ArrayItemAdapter<MRedPacket> {
    /**
     * Set only by the three-argument constructor; the two-argument one leaves it at 0.
     */
    int mode = 0;

    public RedPacketAdapter(Context _context, List<MRedPacket> models, int mode) {
        super(_context, models);
        this.mode = mode;
    }

    public RedPacketAdapter(Context _context, List<MRedPacket> models) {
        super(_context, models);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MRedPacket redPacket = getItemAt(i);
        if (view == null)
            view = RedPacketHolder.create(getContext(), viewGroup);
        RedPacketHolder holder = (RedPacketHolder) view.getTag();
        // Every row gets the same mode, since it belongs to the adapter, not to the item.
        holder.bind(redPacket, mode);
        return view;
    }
}
