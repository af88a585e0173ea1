/*
 * Builds and fills one row of a classification list. create inflates the row layout and attaches a
 * new holder to it as the view tag. The constructor then looks up the avatar and title views, and
 * bind copies a classify record's name and image into them. bind must come after construction,
 * because it writes into the views that findViews assigned.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MUnionClassify;
import com.daltetia.ouyu.R;

/**
 * 银团分类 列表 Item
 */
public class ClassifyHolder extends com.app.taoxin.item.BaseHolder {

    public MImageView avatar;

    public TextView title;

    public ClassifyHolder(View rootView) {
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        initialize();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_yt_classify, null);
        itemView.setTag(new ClassifyHolder(itemView));
        return itemView;
    }

    private void initialize() {
        this.rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        avatar = (MImageView) rootView.findViewById(R.id.iv_avatar);
        title = (TextView) rootView.findViewById(R.id.tv_title);
        // Set once at lookup, so every image bound later is drawn as a circle.
        avatar.setCircle(true);
    }

    public void bind(MUnionClassify item){
        title.setText(item.name);
        avatar.setObj(item.img);
    }
}
