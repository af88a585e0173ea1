/*
 * Lists replies as ModelHuiFuPengYouQuan rows, creating a row view only when none is recycled and
 * passing each reply with its position to setData; rows get no tap handling here.
 */
package com.daltetia.psocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SReply;
import com.daltetia.psocial.model.ModelHuiFuPengYouQuan;

import java.util.List;

public class FriendCircleReplyAdapter extends ArrayItemAdapter<SReply> {

    public FriendCircleReplyAdapter(Context context, List<SReply> datas) {
        super(context, datas);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = new ModelHuiFuPengYouQuan(getContext());
        }
        ((ModelHuiFuPengYouQuan) view).setData(getItemAt(position), position);
        return view;
    }

}
