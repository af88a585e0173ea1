/*
 * Lists MNotify items through NotifyItemHolder. On a tap, NotifyClickListener calls back into
 * handleClick, which hands the item's redirect type value and redirect content to
 * Navigator.openPage.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.NotifyItemHolder;
import com.app.taoxin.utils.Navigator;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MNotify;

import java.util.List;

public class NotifyAdapter extends ArrayItemAdapter<MNotify> {
    public NotifyAdapter(Context _context, List<MNotify> models) {
        super(_context, models);
    }

    /**
     * The tapped view is ignored; only the notification decides where to go.
     */
    void handleClick(final MNotify notify, View view) {
        Navigator.openPage(getContext(), notify.redirectType.getValue(), notify.redirectContent);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MNotify notify = getItemAt(i);
        if (view == null)
            view = NotifyItemHolder.create(getContext(), viewGroup);
        NotifyItemHolder holder = (NotifyItemHolder) view.getTag();
        holder.bindNotify(notify);
        // A new listener bound to this notify replaces the one a reused row held.
        view.setOnClickListener(NotifyClickListener.create(this, notify));
        return view;
    }
}
