/*
 * Turns MMarketComment entries into CommentHolder2 rows: a new row is created only when there is
 * no recycled view, and the holder kept in the view tag is rebound through bindComment on each
 * call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CommentHolder2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MMarketComment;

import java.util.List;

public class MarketCommentAdapter extends ArrayItemAdapter<MMarketComment> {
    public MarketCommentAdapter(Context context, List<MMarketComment> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MMarketComment bean = getItemAt(position);
        if (convertView == null) {
            convertView = CommentHolder2.create(getContext(), parent);
        }

        // The cast throws unless the view was built by CommentHolder2.create.
        CommentHolder2 h=(CommentHolder2)convertView.getTag();
        h.bindComment(bean);

        return convertView;
    }
}
