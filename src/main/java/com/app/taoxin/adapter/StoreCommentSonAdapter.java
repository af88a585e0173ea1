/*
 * Shows MGetStoreCommentSon entries in StoreCommentSonHolder rows, creating a row only when none
 * is recycled and passing the current entry to setComment on every call so reused rows update.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.StoreCommentSonHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MGetStoreCommentSon;

import java.util.List;

public class StoreCommentSonAdapter extends ArrayItemAdapter<MGetStoreCommentSon> {
    public StoreCommentSonAdapter(Context context, List<MGetStoreCommentSon> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MGetStoreCommentSon item = getItemAt(i);
        if (view == null) {
            view = StoreCommentSonHolder.create(getContext(), viewGroup);
        }
        // The tag must be the StoreCommentSonHolder stored by create, or this cast fails.
        StoreCommentSonHolder s = (StoreCommentSonHolder) view.getTag();
        s.setComment(item);
        return view;
    }
}
