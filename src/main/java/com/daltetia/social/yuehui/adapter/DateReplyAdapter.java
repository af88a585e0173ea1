/*
 * Shows the replies to a date, passing each one to CommentHolder together with a target id fixed
 * when the adapter is built.
 */
package com.daltetia.social.yuehui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SSocialDateReply;
import com.daltetia.social.yuehui.holder.CommentHolder;

import java.util.List;

public class DateReplyAdapter extends ArrayItemAdapter<SSocialDateReply> {

    /**
     * Set once in the constructor and passed to every row's bind call.
     */
    String targetId;

    public DateReplyAdapter(Context context, List<SSocialDateReply> itemList, String targetId) {
        super(context, itemList);
        this.targetId = targetId;
    }


    @Override
    public View createItemView(int i, View convertView, ViewGroup parent) {
        SSocialDateReply reply = getItemAt(i);
        // Reuse needs the recycled view's tag to be a CommentHolder, which the cast below relies
        // on.
        if (convertView == null) {
            convertView = CommentHolder.create(getContext(), parent);
        }
        CommentHolder holder = (CommentHolder)convertView.getTag();
        holder.bind(reply, targetId);
        return convertView;
    }
}
