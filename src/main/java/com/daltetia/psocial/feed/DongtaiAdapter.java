/*
 * Wraps one topic as a feed item: the constructor stores the topic and a topic list and sets
 * viewType 8005, and createView reuses or builds a Dongtai view and binds both to it.
 */
package com.daltetia.psocial.feed;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.item.Dongtai;

import java.util.List;

public class DongtaiAdapter extends AdapterItem<STopic> {
    public STopic topic;
    private List<STopic> topics;

    public DongtaiAdapter(STopic stopic, List<STopic> topics) {
        viewType = 8005;
        topic = stopic;
        this.topics = topics;
        setData(stopic);
    }

    @Override
    public View createView(Context context, View root) {
        if (root == null) {
            root = new Dongtai(context);
        }
        Dongtai v = (Dongtai) root;
        v.bind(topic, topics);
        return root;
    }
}
