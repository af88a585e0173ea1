/*
 * Renders MGoodsComment entries with CommentHolder3 rows, creating a row only when the list passes
 * no recycled view.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CommentHolder3;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MGoodsComment;

import java.util.List;

public class GoodsCommentAdapter2 extends ArrayItemAdapter<MGoodsComment> {
    public GoodsCommentAdapter2(Context context, List<MGoodsComment> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MGoodsComment bean = getItemAt(position);
        if (convertView == null) {
            convertView = CommentHolder3.create(getContext(), parent);
        }

        // The holder is read from the view tag, so any recycled view must come from
        // CommentHolder3.create; it is rebound with this position's comment on every call.
        CommentHolder3 h = (CommentHolder3) convertView.getTag();
        h.bind(bean);

        return convertView;
    }
}
