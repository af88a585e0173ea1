/*
 * Lists forum notifications through ReplyNotifyItem rows bound with a mode fixed at construction,
 * and sends a tap to one of two detail screens chosen by the notification's redirectType.
 */
package com.daltetia.psocial.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.SForumNotify;
import com.daltetia.psocial.fragment.FraHuiFuTieZiDetail;
import com.daltetia.psocial.fragment.FrgTieziDetail;
import com.daltetia.psocial.item.ReplyNotifyItem;

import java.util.List;

public class NotifyAdapter extends ArrayItemAdapter<SForumNotify> {

    /**
     * Forwarded to every row's bind; the 0 initializer is always replaced by the constructor
     * argument.
     */
    int mode = 0;

    public NotifyAdapter(Context context, List<SForumNotify> data, int mode) {
        super(context, data);
        this.mode = mode;
    }

    @Override
    public View createItemView(final int position, View view, ViewGroup parent) {
        final SForumNotify notify = getItemAt(position);
        if (view == null) {
            view = ReplyNotifyItem.create(getContext(), parent);
        }
        ReplyNotifyItem holder = (ReplyNotifyItem) view.getTag();
        holder.bind(notify, mode);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // redirectType 1 opens FrgTieziDetail in a NoTitleAct; 2 starts
                // FraHuiFuTieZiDetail and also passes topicId as tid; any other value ignores the
                // tap. For example, a notification with redirectType 2, redirectId r and topicId t
                // at position 3 starts it with mid r, position 3 and tid t.
                if (notify.redirectType == 1) {
                    ActivityLauncher.startActivity(getContext(), FrgTieziDetail.class, NoTitleAct.class, "mid", getItemAt(position).redirectId, "position",
                            position);
                } else if (notify.redirectType == 2) {
                    getContext().startActivity(
                            new Intent(getContext(), FraHuiFuTieZiDetail.class).putExtra("mid", getItemAt(position).redirectId)
                                    .putExtra("position", position).putExtra("tid", getItemAt(position).topicId));
                }
            }
        });
        return view;
    }

}
