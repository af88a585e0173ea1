/*
 * Shows MGoodsComment entries in GoodsCommentHolder rows, creating a row only when no recycled
 * view exists and handing the current comment to setComment on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsCommentHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MGoodsComment;

import java.util.List;

public class GoodsCommentAdapter extends ArrayItemAdapter<MGoodsComment> {
    public GoodsCommentAdapter(Context context, List<MGoodsComment> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MGoodsComment item = getItemAt(i);
        if (view == null) {
            view = GoodsCommentHolder.create(getContext(), viewGroup);
        }
        // The tag must be the GoodsCommentHolder stored by create, or this cast fails.
        GoodsCommentHolder s = (GoodsCommentHolder) view.getTag();
        s.setComment(item);
        return view;
    }

}
