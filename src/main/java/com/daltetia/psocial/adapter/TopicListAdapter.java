/*
 * Lists topics through TopicViewHolder rows bound with from, position, sourceTag and cateCode; a
 * tap opens FrgTieziDetail in a NoTitleAct with the topic id as mid plus from, position and
 * cateCode.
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
import com.daltetia.psocial.view.TopicViewHolder;

import java.util.List;

public class TopicListAdapter extends ArrayItemAdapter<STopic> {
    public String from, cateCode;
    /**
     * Not set by the constructor; it stays null for bind unless a caller assigns it before rows
     * are drawn.
     */
    public String sourceTag;

    public TopicListAdapter(Context context, List<STopic> datas, String from, String cateCode) {
        super(context, datas);
        this.from = from;
        this.cateCode = cateCode;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = TopicViewHolder.create(getContext(), parent);
        }
        TopicViewHolder holder = (TopicViewHolder) view.getTag();
        holder.bind(getItemAt(position), from, position, sourceTag, cateCode);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // from and cateCode are public and read here at tap time, so reassigning them
                // changes where later taps lead.
                ActivityLauncher.startActivity(getContext(), FrgTieziDetail.class, NoTitleAct.class, "mid", getItemAt(position).id, "from", from, "position",
                        position, "cateCode", cateCode);
            }
        });
        return view;
    }
}
