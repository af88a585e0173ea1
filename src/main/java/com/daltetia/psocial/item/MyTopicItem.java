/*
 * Binds one of the user's own topics into a timeline-style row: thumbnail, label, comment and
 * praise counts, title, content, relative time, a day header and a day divider. bind() takes the
 * whole list as well as the topic, because isFirstInDay and isLastInDay scan that list. They
 * compare the first ten characters of each time string and match topics by id. Tapping the
 * thumbnail opens PhotoShow on all comma-separated image URLs, starting with the first.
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
import com.daltetia.psocial.ReplyUtils;

import java.util.Arrays;
import java.util.List;

public class MyTopicItem extends BaseItem {
    public TextView titleView;
    public TextView timeView;
    public TextView time2View;
    public TextView lineView;
    public LinearLayout timeLayout;
    public MImageView imageView;
    public TextView contentView;
    public TextView topicView;
    public TextView commentView;
    public TextView praiseView;
    public STopic topic;
    public LinearLayout layout;
    /**
     * The list this row belongs to, in display order. Both day checks read it on every bind, so it
     * must contain this topic.
     */
    public List<STopic> list;

    public MyTopicItem(View view) {
        this.itemView = view;
        context = itemView.getContext();
        initViews();
    }

    public static View create(final Context context, final ViewGroup parent) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_wode_tiezi, null);
        view.setTag(new MyTopicItem(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        timeView = (TextView) itemView.findViewById(R.id.mTextView_time);
        time2View = (TextView) itemView.findViewById(R.id.mTextView_time2);
        lineView = (TextView) itemView.findViewById(R.id.mTextView_line);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        timeLayout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout_time);
        titleView = (TextView) itemView.findViewById(R.id.mTextView_title);
        imageView = (MImageView) itemView.findViewById(R.id.mMImageView);
        contentView = (TextView) itemView.findViewById(R.id.mTextView_content);
        topicView = (TextView) itemView.findViewById(R.id.mTextView_huati);
        commentView = (TextView) itemView.findViewById(R.id.mTextView_pinglun);
        praiseView = (TextView) itemView.findViewById(R.id.mTextView_zan);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thumbnail is hidden when imgs is empty, so this handler only runs with at
                // least one URL. The viewer gets the full comma-split list and opens at the first
                // entry.
                new PhotoShow(context, Arrays.asList(topic.imgs.split(",")),
                        topic.imgs.split(",")[0]).show();
            }
        });
    }

    @SuppressLint("NewApi")
    public void bind(STopic item, List<STopic> list) {
        this.topic = item;
        this.list = list;

        // imgs is a comma-separated list; only its first URL is loaded as the thumbnail.
        if (TextUtils.isEmpty(topic.imgs))
            imageView.setVisibility(View.GONE);
        else {
            imageView.setVisibility(View.VISIBLE);
            imageView.setObj(topic.imgs.split(",")[0]);
        }
        // INVISIBLE rather than GONE keeps the label's space in the layout when there is no label.
        if (TextUtils.isEmpty(topic.label))
            topicView.setVisibility(View.INVISIBLE);
        else {
            topicView.setVisibility(View.VISIBLE);
            topicView.setText("#" + topic.label);
        }
        commentView.setText(topic.commentCnt + "");
        praiseView.setText(topic.praiseCnt + "");

        // friendlyTime is called with the same arguments each time. When it returns one of the
        // relative words for today, yesterday or just now, the absolute date line is hidden.
        // Otherwise its result goes through formatDate with the pattern yyyy-MM-dd.
        if (ReplyUtils.friendlyTime(item.time, "").equals("今天") ||
                ReplyUtils.friendlyTime(item.time, "").equals("昨天") ||
                ReplyUtils.friendlyTime(item.time, "").equals("刚刚")) {
            time2View.setVisibility(View.GONE);
        } else {
            time2View.setVisibility(View.VISIBLE);
            time2View.setText(ReplyUtils.formatDate(ReplyUtils.friendlyTime(item.time, ""), "yyyy-MM-dd") + "");
        }
        timeView.setText(ReplyUtils.friendlyTime(item.time, ""));
        titleView.setText(topic.title);
        contentView.setText(topic.content);
        // Later topics of the same day hide the time column with INVISIBLE, so their content stays
        // aligned under the first topic's header.
        if (isFirstInDay()) {
            timeView.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.INVISIBLE);
            timeLayout.setVisibility(View.INVISIBLE);
        }
        if (isLastInDay()) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }
        // isTop equal to 1 puts the pinned drawable at the start of the title. Any other value
        // clears the drawables so that a recycled row does not keep the marker.
        if (item.isTop == 1) {
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.lt_bg_zd, 0, 0, 0);
        } else
            titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
    }

    // true when this topic is the first one of its day in the list
    public boolean isFirstInDay() {
        // num counts the entries of the same day seen before this topic's id is reached. Example:
        // for [A day X, B day X, C day Y], binding B counts A first, so num is 1 and the result is
        // false; binding C finds num still 0, so the result is true. A topic whose id is not in
        // the list gets false. Time strings shorter than ten characters make substring throw.
        int num = 0;
        for (int i = 0; i < list.size(); i++) {
            if (topic.time.substring(0, 10).equals(list.get(i).time.substring(0, 10))) {
                if (topic.id.equals(list.get(i).id)) {
                    if (num == 0) {
                        return true;
                    }
                }
                num++;
            }
        }
        return false;
    }

    // true when the next topic in the list belongs to another day
    public boolean isLastInDay() {
        // Stopping one short of the end means the final entry of the list never has a next entry
        // to compare, so it always returns false. Example: for [A day X, B day Y], A gets the
        // divider and B does not.
        for (int i = 0; i < list.size(); i++) {
            if (i + 1 < list.size()) {
                if (topic.id.equals(list.get(i).id)) {
                    if (!topic.time.substring(0, 10).equals(list.get(i + 1).time.substring(0, 10))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
