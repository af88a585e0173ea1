/*
 * Renders a store's comment summary: a count label, comment rows built by CommentAdapter2, and a
 * more button. setData stores mid, rebuilds the rows in the container, and makes the whole row
 * open FrgUserComment. onClick does the same for the more button but reads the mid field at click
 * time, so it follows the latest setData.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.adapter.CommentAdapter2;
import com.app.taoxin.frg.FrgUserComment;
import com.app.taoxin.model2.CommentList;
import com.mdx.framework.activity.TitleAct;

public class CommentSummaryHolder extends BaseHolder {
    public CommentSummaryHolder(View view) {
        this.rootView = view;
        this.context = view.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_store_comment_summary, null);
        CommentSummaryHolder h = new CommentSummaryHolder(v);
        v.setTag(h);
        return v;
    }

    private void bindViews() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        countText = (TextView) rootView.findViewById(R.id.count_text);
        container = (LinearLayout) rootView.findViewById(R.id.container);
        moreButton = (Button) rootView.findViewById(R.id.btn_more);
        // The holder itself is the click target, so taps on the button land in onClick below.
        moreButton.setOnClickListener(com.mdx.framework.util.ActivityLauncher.clickListener(this));
    }

    public TextView countText;
    public LinearLayout container;
    public Button moreButton;
    public CommentAdapter2 adapter;
    /**
     * Starts empty, so a more-button tap before any setData passes an empty mid.
     */
    public String mid = "";

    public void setData(String mid, CommentList items) {
        this.mid = mid;
        // When the count is 0 or less, the count text and rows from an earlier bind are cleared.
        if (items.getCount() > 0) {
            // The label comes from getCount while the rows come from the comments list, so the two
            // can differ: a count of 12 with 3 loaded comments shows (12) and three rows.
            countText.setText("(" + items.getCount() + ")");
            this.adapter = new CommentAdapter2(context, mid, items.getComments());
            if (container != null && container.getChildCount() > 0) {
                container.removeAllViews();
            }

            for (int i = 0; i < items.getComments().size(); i++) {
                // Passing null as convertView makes the adapter build a new row for each index.
                // Old rows were removed above, so rebinding does not stack them.
                container.addView(adapter.getDropDownView(i, null, null));
            }
        } else {
            countText.setText("");
            container.removeAllViews();
        }

        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgUserComment.class, TitleAct.class,"mid",mid);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more:
                com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgUserComment.class, TitleAct.class, "mid", mid);
                break;
        }
    }
}
