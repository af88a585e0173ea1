/*
 * Lists MUserRedPacket items through UserRedPacketHolder and binds each one with a single
 * adapter-wide mode.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.UserRedPacketHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MUserRedPacket;

import java.util.List;

public class UserRedPacketAdapter extends ArrayItemAdapter<MUserRedPacket> {
    /**
     * Private and written only by the three-argument constructor, so it cannot change after
     * construction; the two-argument constructor leaves it at 0.
     */
    private int mode = 0;

    public UserRedPacketAdapter(Context _context, List<MUserRedPacket> models, int mode) {
        super(_context, models);
        this.mode = mode;
    }

    public UserRedPacketAdapter(Context _context, List<MUserRedPacket> models) {
        super(_context, models);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MUserRedPacket redPacket = getItemAt(i);
        if (view == null)
            view = UserRedPacketHolder.create(getContext(), viewGroup);
        UserRedPacketHolder holder = (UserRedPacketHolder) view.getTag();
        // The same mode goes to every row, whatever the item.
        holder.bind(redPacket, mode);
        return view;
    }
}
