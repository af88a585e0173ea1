/*
 * Lists SShareChatGroup items via ChatGroupHolder; tapping a row opens FrgPersongroupinfo in a
 * NoTitleAct, passing the group's id under "mid".
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.ChatGroupHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.SShareChatGroup;
import com.daltetia.ouyu.frg.FrgPersongroupinfo;

import java.util.List;

public class ShareChatGroupAdapter extends ArrayItemAdapter<SShareChatGroup> {
    public ShareChatGroupAdapter(Context _context, List<SShareChatGroup> models) {
        super(_context, models);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        // Final so the listener below can read it when the row is tapped.
        final SShareChatGroup sSalesAct = getItemAt(i);
        if (view == null)
            view = ChatGroupHolder.create(getContext(), viewGroup);
        ChatGroupHolder holder = (ChatGroupHolder) view.getTag();
        holder.bind(sSalesAct);
        // Set anew on each bind, so a recycled row opens the group it now shows rather than the
        // one it showed before.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgPersongroupinfo.class, NoTitleAct.class, "mid", sSalesAct.id);
            }
        });
        return view;
    }
}
