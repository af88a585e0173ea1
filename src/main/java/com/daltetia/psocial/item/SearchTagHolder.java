/*
 * A row for a topic label in search results. create inflates item_sch_hauti and stores the holder
 * in the view's tag. bind shows the label title after "#" and its post count.
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.common.proto.SLabel;
import com.daltetia.psocial.R;

public class SearchTagHolder extends BaseItem {

    public TextView nameText;
    public TextView numText;
    public LinearLayout layout;

    public SearchTagHolder(View view) {
        this.itemView = view;
        this.context = this.itemView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sch_hauti, null);
        view.setTag(new SearchTagHolder(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        nameText = (TextView) itemView.findViewById(R.id.mTextView_name);
        numText = (TextView) itemView.findViewById(R.id.mTextView_num);
    }

    /**
     * For example, a label with title "abc" and cnt 5 shows "#abc" and "帖子：5".
     */
    public void bind(SLabel info) {
        nameText.setText("#" + info.title);
        numText.setText("帖子：" + info.cnt);
    }

}
