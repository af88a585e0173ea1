/*
 * Binds each MOrderGoods row, together with the entry at the same index of the MCartCommentList
 * held by the adapter, to an ItemPingLun view.
 */
package com.daltetia.shoppingcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MCartCommentList;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.shoppingcar.widget.ItemPingLun;

import java.util.List;

/**
 * One review form per goods line of an order; row i edits comments.comment[i].
 */
public class CartCommentAdapter extends ArrayItemAdapter<MOrderGoods> {
    private MCartCommentList comments;

    public CartCommentAdapter(Context context, List<MOrderGoods> list, MCartCommentList comments) {
        super(context, list);
        // Only the reference is kept, so rows read the caller's own comment list object.
        this.comments = comments;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new ItemPingLun(getContext());
        }
        ((ItemPingLun) convertView).bindComment(getItemAt(position), comments.comment.get(position));
        return convertView;
    }
}
