/*
 * A forum category row. create inflates item_luntan and attaches a new holder as the view's tag.
 * bind fills the logo, title, heat and post count from one category.
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SForumCategory;
import com.daltetia.psocial.R;

public class ForumHolder extends BaseItem {

    public LinearLayout layout;
    public MImageView logoImage;
    public TextView titleText;
    public TextView heatText;
    public TextView postCountText;

    public ForumHolder(View view) {
        this.itemView = view;
        this.context = this.itemView.getContext();
        initViews();
    }

    /**
     * The parent is ignored and the layout is inflated without a root. The caller gets the holder
     * back through the view's tag.
     */
    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_luntan, null);
        view.setTag(new ForumHolder(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        logoImage = (MImageView) itemView.findViewById(R.id.mMImageView);
        titleText = (TextView) itemView.findViewById(R.id.mTextView_name);
        heatText = (TextView) itemView.findViewById(R.id.mTextView_redu);
        postCountText = (TextView) itemView.findViewById(R.id.mTextView_tiezi);
    }

    /**
     * Heat and post count are shown after fixed labels joined by spaces. For example, a heat of 12
     * shows "热度    12".
     */
    public void bind(SForumCategory info) {
        logoImage.setObj(info.logo);
        titleText.setText(info.title);
        heatText.setText("热度    " + info.heat);
        postCountText.setText("帖子    " + info.topicCnt);
    }

}
