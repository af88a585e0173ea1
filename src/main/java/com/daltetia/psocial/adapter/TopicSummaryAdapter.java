/*
 * Lists topics as TopicItem rows, whose holder comes back from the view's tag and is filled by
 * bindData; a tap opens FrgTieziDetail in a NoTitleAct with mid, from and position. Unlike
 * TopicListAdapter, no cateCode is sent.
 */
package com.daltetia.psocial.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.fragment.FrgTieziDetail;
import com.daltetia.psocial.item.TopicItem;

import java.util.List;

public class TopicSummaryAdapter extends ArrayItemAdapter<STopic> {
    public String from;

    public TopicSummaryAdapter(Context context, List<STopic> data, String from) {
        super(context, data);
        this.from = from;
    }

    @Override
    public View createItemView(final int position, View view, ViewGroup parent) {
        // Captured for binding only; the tap handler reads the topic again by position, so the two
        // match only while the list is unchanged.
        final STopic mData = getItemAt(position);
        if (view == null) {
            view = TopicItem.create(getContext(), parent);
        }
        TopicItem holder = (TopicItem) view.getTag();
        holder.bindData(mData);
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgTieziDetail.class, NoTitleAct.class, "mid", getItemAt(position).id, "from", from, "position", position);
            }
        });
        return view;
    }

}
