/*
 * Shows a comment block whose holder receives only the constructor text, passed on through
 * setGoodsId.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.CommentHolder;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MGoodsCommentList;

public class CommentAdapter extends AdapterItem<MGoodsCommentList> {

    public String text;

    public CommentAdapter(String text) {
        this.text = text;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = CommentHolder.create(context, null);
        }
        // The tag of a recycled view is cast to CommentHolder, so only views made by
        // CommentHolder.create may be passed back in.
        CommentHolder holder = (CommentHolder) view.getTag();
        holder.setGoodsId(text);
        return view;
    }
}
