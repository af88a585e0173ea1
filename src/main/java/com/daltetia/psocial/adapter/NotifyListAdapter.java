/*
 * Lists forum notifications as NotifyItem rows and opens FraHuiFuPengYouQuan on tap, the same
 * screen FriendCircleAdapter opens, but here the extra is the notification under mSForumNotify
 * rather than a topic under mSTopic.
 */
package com.daltetia.psocial.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SForumNotify;
import com.daltetia.psocial.fragment.FraHuiFuPengYouQuan;
import com.daltetia.psocial.item.NotifyItem;

import java.util.List;

public class NotifyListAdapter extends ArrayItemAdapter<SForumNotify> {

    public NotifyListAdapter(Context context, List<SForumNotify> data) {
        super(context, data);

    }

    @Override
    public View createItemView(final int position, View view, ViewGroup parent) {
        final SForumNotify notify = getItemAt(position);
        if (view == null) {
            view = NotifyItem.create(getContext(), parent);
        }
        NotifyItem holder = (NotifyItem) view.getTag();
        holder.bind(notify);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the notification captured when the row was bound, plus its position; for
                // this putExtra call to compile, SForumNotify must be Serializable or Parcelable.
                getContext().startActivity(
                        new Intent(getContext(), FraHuiFuPengYouQuan.class).putExtra("mSForumNotify", notify).putExtra("position",
                                position));
            }
        });
        return view;
    }

}
