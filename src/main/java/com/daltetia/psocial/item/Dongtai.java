/*
 * A timeline row widget that inflates its own layout and, on bind, shows one topic's first image,
 * text, address, image count and date labels. Whether the date column and the divider line show
 * depends on where the topic sits in the list passed to bind. The two position checks find this by
 * comparing the first ten characters of each time string. bind must run before the image is
 * clicked, since the click handler reads the stored topic.
 */
package com.daltetia.psocial.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;

import java.util.Arrays;
import java.util.List;

public class Dongtai extends LinearLayout implements OnClickListener {

    public LinearLayout mainLayout;
    public TextView dayText;
    public LinearLayout dayLayout;
    public TextView monthText;
    public MImageView imageView;
    public TextView contentText;
    public TextView lineText;
    public TextView locationText;
    public TextView countText;

    public STopic topic;
    public List<STopic> topics;

    public Dongtai(Context context) {
        super(context);
        initViews();
    }

    public Dongtai(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_dongtai, this);
        monthText = (TextView) findViewById(R.id.mTextView_time2);
        dayLayout = (LinearLayout) findViewById(R.id.mLinearLayout_time);
        mainLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        dayText = (TextView) findViewById(R.id.mTextView_time);
        imageView = (MImageView) findViewById(R.id.mMImageView);
        contentText = (TextView) findViewById(R.id.mTextView_remark);
        lineText = (TextView) findViewById(R.id.mTextView_line);
        locationText = (TextView) findViewById(R.id.mTextView_loc);
        countText = (TextView) findViewById(R.id.mTextView_count);

        // Opens a photo viewer over every comma-separated image of the bound topic, starting at
        // the first one.
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoShow p = new PhotoShow(getContext(), Arrays.asList(topic.imgs.split(",")), topic.imgs.split(",")[0]);
                p.show();
            }
        });
    }

    public void bind(STopic info, List<STopic> topics) {
        this.topic = info;
        this.topics = topics;
        imageView.setObj(info.imgs.split(",")[0]);
        // The month label is shown only when friendlyTime renders the day as something other than
        // 今天 or 昨天. For those two days the day label is shown alone.
        if (!ReplyUtils.friendlyTime(info.time, "d").equals("今天") && !ReplyUtils.friendlyTime(info.time, "d").equals("昨天")) {
            monthText.setVisibility(VISIBLE);
            monthText.setText(ReplyUtils.getMonthName(ReplyUtils.friendlyTime(info.time, "M")) + "月");
        } else {
            monthText.setVisibility(GONE);
        }
        dayText.setText(ReplyUtils.friendlyTime(info.time, "d"));
        contentText.setText(info.content);
        locationText.setText(info.address);
        // The count is the number of comma-separated parts of imgs, so "a.jpg,b.jpg" shows 2.
        countText.setText("共" + info.imgs.split(",").length + "张");
        // INVISIBLE rather than GONE keeps the date column's space, so rows that are not first in
        // their day stay aligned with the first one.
        if (isFirstInDay()) {
            dayText.setVisibility(View.VISIBLE);
            dayLayout.setVisibility(View.VISIBLE);
        } else {
            dayText.setVisibility(View.INVISIBLE);
            dayLayout.setVisibility(View.INVISIBLE);
        }
        // The divider is shown only under the last row of a day.
        if (isLastInDay()) {
            lineText.setVisibility(View.VISIBLE);
        } else {
            lineText.setVisibility(View.GONE);
        }
    }

    // true when this topic is the first entry of its day in the list
    public boolean isFirstInDay() {
        // p counts the entries with the same day that come before the topic. For example, with
        // days [A, A, B] and the topic as the second A, p is 1 at the match, so the result is
        // false. The result is also false if the topic's id is not in the list. Every time string
        // needs at least ten characters, or substring throws.
        boolean isFirst = false;
        int i = 0;
        int p = 0;
        for (i = 0, p = 0; i < topics.size(); i++) {
            String today = topic.time.substring(0, 10);
            String itemDay = topics.get(i).time.substring(0, 10);
            if (today.equals(itemDay)) {
                if (topic.id.equals(topics.get(i).id)) {
                    if (p == 0)
                        isFirst = true;
                    else
                        isFirst = false;
                    break;
                }
                p++;
            }
        }
        return isFirst;
    }

    // true when the entry following this topic belongs to another day
    public boolean isLastInDay() {
        // The topic is last in its day when the entry right after its matching id has a different
        // day prefix. With days [A, A, B] and the topic as the second A, the next entry is B, so
        // the result is true. The final list entry never passes the i + 1 bound, so it always
        // returns false and gets no divider.
        boolean isLast = false;
        int i = 0;
        for (i = 0; i < topics.size(); i++) {
            if (i + 1 < topics.size() && topic.id.equals(topics.get(i).id)) {
                String today = topic.time.substring(0, 10);
                String tomorrow = topics.get(i + 1).time.substring(0, 10);
                if (!today.equals(tomorrow)) {
                    isLast = true;
                    break;
                }
            }
        }
        return isLast;
    }

    @Override
    public void onClick(View v) {
    }

}
