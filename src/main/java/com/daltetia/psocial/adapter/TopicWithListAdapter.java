/*
 * Lists topics as MyTopicItem rows, each bound with its topic and the same relatedTopics list; a
 * tap opens FrgTieziDetail in a NoTitleAct with mid, position and a from value fixed to
 * FrgWodeTiezi.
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
import com.daltetia.psocial.item.MyTopicItem;

import java.util.List;

public class TopicWithListAdapter extends ArrayItemAdapter<STopic> {
    /**
     * One list, held by reference from the constructor and shared by every row's bind, so changes
     * the caller makes to it show up in rows bound later.
     */
    public List<STopic> relatedTopics;

    public TopicWithListAdapter(Context context, List<STopic> datas, List<STopic> relatedTopics) {
        super(context, datas);
        this.relatedTopics = relatedTopics;
    }

    @Override
    public View createItemView(final int position, View view, ViewGroup parent) {
        final STopic item = getItemAt(position);
        if (view == null) {
            view = MyTopicItem.create(getContext(), parent);
        }
        MyTopicItem item2 = (MyTopicItem) view.getTag();
        item2.bind(item, relatedTopics);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgTieziDetail.class, NoTitleAct.class, "mid", getItemAt(position).id, "from", "FrgWodeTiezi", "position", position);
            }
        });
        return view;
    }
}
