package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.ChatGroupHolder;
import com.mdx.framework.adapter.c_2;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.g.f;
import com.daltetia.common.proto.SShareChatGroup;
import com.daltetia.ouyu.frg.FrgPersongroupinfo;

import java.util.List;

/**
 * Rows for shared chat groups. A tap passes FrgPersongroupinfo and this group's id, under the key
 * "mid", to f.a.
 */
public class ShareChatGroupAdapter extends c_2<SShareChatGroup> {
    public ShareChatGroupAdapter(Context _context, List<SShareChatGroup> models) {
        super(_context, models);
    }

    @Override
    public View a(int i, View view, ViewGroup viewGroup) {
        final SShareChatGroup sSalesAct = c(i);
        if (view == null)
            view = ChatGroupHolder.create(e(), viewGroup);
        ChatGroupHolder holder = (ChatGroupHolder) view.getTag();
        holder.bind(sSalesAct);
        // Set again on every bind, so a reused view never keeps the previous row's click target.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f.a(e(), FrgPersongroupinfo.class, NoTitleAct.class, "mid", sSalesAct.id);
            }
        });
        return view;
    }
}
