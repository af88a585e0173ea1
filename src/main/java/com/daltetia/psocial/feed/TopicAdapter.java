/*
 * Feed item like DongtaiAdapter but with viewType 8006 and a view made by DongtaiViewHolder:
 * createView builds the view only when root is null, then gets the holder from its tag and binds
 * the stored topic and list.
 */
package com.daltetia.psocial.feed;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.item.DongtaiViewHolder;

import java.util.List;

public class TopicAdapter extends AdapterItem<STopic> {
    public STopic topic;
    private List<STopic> topics;

    public TopicAdapter(STopic stopic, List<STopic> topics) {
        viewType = 8006;
        topic = stopic;
        this.topics = topics;
        setData(stopic);
    }

    @Override
    public View createView(Context context, View root) {
        if (root == null) {
            root = DongtaiViewHolder.create(context, null);
        }
        DongtaiViewHolder v = (DongtaiViewHolder) root.getTag();
        v.bind(topic, topics);
        return root;
    }
}
