/*
 * Lists replies as ModelHuiFuLouCeng rows, rebinding recycled views with the reply, its position
 * and the topicId given once at construction.
 */
package com.daltetia.psocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SReply;
import com.daltetia.psocial.model.ModelHuiFuLouCeng;

import java.util.List;

public class ReplyAdapter extends ArrayItemAdapter<SReply> {

    /**
     * The same topic id goes to every row of this adapter; it reaches rows only through bind.
     */
    String topicId;

    public ReplyAdapter(Context context, List<SReply> data, String topicId) {
        super(context, data);
        this.topicId = topicId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = new ModelHuiFuLouCeng(getContext());
        }
        ((ModelHuiFuLouCeng) view).bind(getItemAt(position), position, topicId);
        return view;
    }

}
