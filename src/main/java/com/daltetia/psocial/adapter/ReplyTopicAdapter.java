/*
 * Lists topics through TieziDetailHolder rows, taken from the view's tag, and on tap starts
 * FraHuiFuTieZiDetail as an activity with the topic, its position, from and tid.
 */
package com.daltetia.psocial.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.fragment.FraHuiFuTieZiDetail;
import com.daltetia.psocial.view.TieziDetailHolder;

import java.util.List;

public class ReplyTopicAdapter extends ArrayItemAdapter<STopic> {
    /**
     * The empty default is always overwritten by the constructor, so a null argument leaves from
     * null.
     */
    private String from = "";
    public String tid;

    public ReplyTopicAdapter(Context context, List<STopic> data, String from, String tid) {
        super(context, data);
        this.from = from;
        this.tid = tid;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = TieziDetailHolder.createView(getContext(), parent);
        }
        TieziDetailHolder holder = (TieziDetailHolder) view.getTag();
        holder.bind(getItemAt(position), position, tid);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // tid and the topic are read at tap time, so a tid reassigned after binding
                // reaches the next screen even though the row was bound with the older value.
                getContext().startActivity(new Intent(getContext(), FraHuiFuTieZiDetail.class).putExtra("mSTopic", getItemAt(position))
                        .putExtra("position", position).putExtra("from", from).putExtra("tid", tid));
            }
        });
        return view;
    }
}
