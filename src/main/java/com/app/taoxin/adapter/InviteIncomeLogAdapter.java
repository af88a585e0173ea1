/*
 * Lists MInviteIncomeLog entries, one row per log entry, with InviteIncomeHolder creating each row
 * and filling it from the entry.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.InviteIncomeHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MInviteIncomeLog;

import java.util.List;

public class InviteIncomeLogAdapter extends ArrayItemAdapter<MInviteIncomeLog> {
    public InviteIncomeLogAdapter(Context context, List<MInviteIncomeLog> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MInviteIncomeLog item = getItemAt(position);
        if (convertView == null) {
            convertView = InviteIncomeHolder.create(getContext(), parent);
        }
        // The cast assumes InviteIncomeHolder.create stored the holder in the tag. Every call
        // rebinds, so a recycled row shows the log entry at its current position.
        InviteIncomeHolder holder = (InviteIncomeHolder) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
