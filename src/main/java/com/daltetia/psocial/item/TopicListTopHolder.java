/*
 * The header row of a topic list. create inflates item_huati_list_top and stores the holder in the
 * view's tag. bind shows the label as "#title", the participant count and the remark.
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

import com.daltetia.common.proto.SLabel;
import com.daltetia.psocial.R;

public class TopicListTopHolder extends BaseItem {

    public TextView nameText;
    public TextView numText;
    public TextView remarkText;
    public LinearLayout layout;

    public TopicListTopHolder(View view) {
        this.itemView = view;
        this.context = this.itemView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_huati_list_top, null);
        view.setTag(new TopicListTopHolder(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        nameText = (TextView) itemView.findViewById(R.id.mTextView_name);
        numText = (TextView) itemView.findViewById(R.id.mTextView_num);
        remarkText = (TextView) itemView.findViewById(R.id.mTextView_remark);
    }

    public void bind(SLabel info) {
        nameText.setText("#" + info.title);
        // For example, cnt 8 shows "8人参加".
        numText.setText(info.cnt + "人参加");
        remarkText.setText(info.remark);
        // An empty remark hides the remark view, and it is shown again once a later bind has a
        // non-empty remark.
        if (TextUtils.isEmpty(info.remark))
            remarkText.setVisibility(View.GONE);
        else
            remarkText.setVisibility(View.VISIBLE);
    }

}
