/*
 * Binds a topic into a search-result row: first-image thumbnail, a title with an essence marker
 * for hot topics, content, label, and comment and praise counts. Tapping the thumbnail opens
 * PhotoShow on all the topic's comma-separated images, starting with the first. The handler reads
 * the topic saved by bindData, so bindData must run before a tap.
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;

import java.util.Arrays;

public class TopicItem extends BaseItem {
    public TextView topicView;
    public TextView titleView;
    public MImageView photoView;
    public STopic topic;
    public TextView contentView;
    public TextView commentView;
    public TextView praiseView;
    public LinearLayout layout;

    public TopicItem(View view) {
        this.itemView = view;
        context = itemView.getContext();
        initViews();
    }

    public static View create(final Context context, final ViewGroup parent) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_search_tiezi, null);
        view.setTag(new TopicItem(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        titleView = (TextView) this.itemView.findViewById(R.id.mTextView_title);
        photoView = (MImageView) this.itemView.findViewById(R.id.mMImageView);
        contentView = (TextView) this.itemView.findViewById(R.id.mTextView_content);
        topicView = (TextView) this.itemView.findViewById(R.id.mTextView_huati);
        commentView = (TextView) this.itemView.findViewById(R.id.mTextView_pinglun);
        praiseView = (TextView) this.itemView.findViewById(R.id.mTextView_zan);
        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new PhotoShow(context, Arrays.asList(topic.imgs.split(",")),
                        topic.imgs.split(",")[0]).show();
            }
        });
    }

    @SuppressLint("NewApi")
    public void bindData(STopic item) {
        this.topic = item;
        // The thumbnail is hidden when imgs is empty, so the click handler only runs when at least
        // one URL exists to split.
        if (TextUtils.isEmpty(topic.imgs))
            photoView.setVisibility(View.GONE);
        else {
            photoView.setVisibility(View.VISIBLE);
            photoView.setObj(topic.imgs.split(",")[0]);
        }
        titleView.setText(topic.title);
        // isHot equal to 1 puts the essence drawable at the end of the title. Any other value
        // clears it so that a recycled row does not show a stale marker.
        if (item.isHot == 1) {
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.lt_ic_jing, 0);
        } else
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        contentView.setText(item.content);
        // An empty label clears the text instead of hiding the view, so the row layout stays fixed
        // and a recycled row never shows the previous topic's label.
        if (!TextUtils.isEmpty(topic.label))
            topicView.setText("#" + topic.label);
        else
            topicView.setText("");
        commentView.setText(topic.commentCnt + "");
        praiseView.setText(topic.praiseCnt + "");
    }

}
