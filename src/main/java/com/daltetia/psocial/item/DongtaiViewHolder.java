/*
 * A timeline row holder without an image. It binds a topic's text, address and date labels into a
 * view inflated from item_dongtai2. create stores the holder in the view's tag so an adapter can
 * get it back with getTag. The first-in-day and last-in-day checks compare ten-character day
 * prefixes across the list given to bind. They decide whether the date column and the divider line
 * are visible.
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;

import java.util.List;

public class DongtaiViewHolder extends BaseItem {

    public LinearLayout layout;
    public TextView dayText;
    public TextView monthText;
    public LinearLayout dayLayout;
    public TextView lineText;
    public TextView contentText;
    public TextView locationText;

    public List<STopic> topics;
    public STopic topic;

    public DongtaiViewHolder(View view) {
        this.itemView = view;
        this.context = this.itemView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        // The view is inflated without a parent, so it gets no parent layout params here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_dongtai2, null);
        view.setTag(new DongtaiViewHolder(view));
        return view;
    }

    private void initViews() {
        // The tag is set again by create with the same holder, so getTag returns this instance
        // either way.
        itemView.setTag(this);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        dayText = (TextView) itemView.findViewById(R.id.mTextView_time);
        monthText = (TextView) itemView.findViewById(R.id.mTextView_time2);
        dayLayout = (LinearLayout) itemView
                .findViewById(R.id.mLinearLayout_time);
        lineText = (TextView) itemView.findViewById(R.id.mTextView_line);
        contentText = (TextView) itemView.findViewById(R.id.mTextView_remark);
        locationText = (TextView) itemView.findViewById(R.id.mTextView_loc);
    }

    public void bind(STopic info, List<STopic> topics) {
        this.topics = topics;
        this.topic = info;
        // The month text appears only for days that friendlyTime does not render as 今天 or 昨天.
        if (!ReplyUtils.friendlyTime(info.time, "d").equals("今天") && !ReplyUtils.friendlyTime(info.time, "d").equals("昨天")) {
            monthText.setVisibility(View.VISIBLE);
            monthText.setText(ReplyUtils.getMonthName(ReplyUtils.friendlyTime(info.time, "M")) + "月");
        } else {
            monthText.setVisibility(View.GONE);
        }
        dayText.setText(ReplyUtils.friendlyTime(info.time, "d"));
        contentText.setText(info.content);
        locationText.setText(info.address);
        // INVISIBLE keeps the date column's width on later rows of the same day, so their content
        // stays aligned.
        if (isFirstInDay()) {
            dayText.setVisibility(View.VISIBLE);
            dayLayout.setVisibility(View.VISIBLE);
        } else {
            dayText.setVisibility(View.INVISIBLE);
            dayLayout.setVisibility(View.INVISIBLE);
        }
        if (isLastInDay()) {
            lineText.setVisibility(View.VISIBLE);
        } else {
            lineText.setVisibility(View.GONE);
        }
    }

    // true when this topic is the first entry of its day in the list
    public boolean isFirstInDay() {
        // Scans the list in order and counts same-day entries before the topic's id. A count of 0
        // at the match means the topic is first. For example, days [A, B, B] with the topic as the
        // first B gives p = 0, so the result is true. If the id is absent, the result is false.
        int i = 0;
        int p = 0;
        boolean isFirst = false;
        for (; i < topics.size(); i++) {
            String today = topic.time.substring(0, 10);
            String itemDay = topics.get(i).time.substring(0, 10);
            if (today.equals(itemDay)) {
                if (topic.id.equals(topics.get(i).id)) {
                    if (p == 0) {
                        isFirst = true;
                    } else {
                        isFirst = false;
                    }
                    break;
                }
                p++;
            }
        }
        return isFirst;
    }

    // true when the entry following this topic belongs to another day
    public boolean isLastInDay() {
        // The topic is last in its day only when the entry right after its id has a different
        // ten-character day prefix. The final entry of the list always gives false because i + 1
        // must stay in range.
        boolean isLast = false;
        for (int i = 0; i < topics.size(); i++) {
            if (i + 1 < topics.size()
                    && topic.id.equals(topics.get(i).id)) {
                String today = topic.time.substring(0, 10);
                String tomorrow = topics.get(i + 1).time
                        .substring(0, 10);
                if (!today.equals(tomorrow)) {
                    isLast = true;
                    break;
                }
            }
        }
        return isLast;
    }
}
