/*
 * Lists MInviteIncomeLog entries like InviteIncomeLogAdapter does, but builds and fills each row
 * with InviteMemberHolder instead.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.InviteMemberHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MInviteIncomeLog;

import java.util.List;

public class InviteIncomeLogRowAdapter extends ArrayItemAdapter<MInviteIncomeLog> {
    public InviteIncomeLogRowAdapter(Context context, List<MInviteIncomeLog> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MInviteIncomeLog item = getItemAt(position);
        if (convertView == null) {
            convertView = InviteMemberHolder.create(getContext(), parent);
        }
        // The cast depends on InviteMemberHolder.create setting the tag. Rebinding on every call
        // replaces whatever entry a recycled row held.
        InviteMemberHolder holder = (InviteMemberHolder) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
