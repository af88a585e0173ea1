package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.NotifyItemHolder;
import com.app.taoxin.utils.Navigator;
import com.mdx.framework.adapter.c_2;
import com.daltetia.common.proto.MNotify;

import java.util.List;

public class NotifyAdapter extends c_2<MNotify> {
    public NotifyAdapter(Context _context, List<MNotify> models) {
        super(_context, models);
    }

    /**
     * The view argument is unused. The method is package-private so NotifyClickListener can reach
     * it. notify.redirectType must be non-null.
     */
    void handleClick(final MNotify notify, View view) {
        Navigator.openPage(e(), notify.redirectType.getValue(), notify.redirectContent);
    }

    @Override
    public View a(int i, View view, ViewGroup viewGroup) {
        final MNotify notify = c(i);
        if (view == null)
            view = NotifyItemHolder.create(e(), viewGroup);
        NotifyItemHolder holder = (NotifyItemHolder) view.getTag();
        holder.bindNotify(notify);
        // A new listener on each bind ties the tap to this row's notice and replaces any listener
        // left from earlier binds.
        view.setOnClickListener(NotifyClickListener.create(this, notify));
        return view;
    }
}
