/*
 * Shows one like entry as an avatar and a name. create inflates the icon-and-name row and tags it
 * with a new holder, the constructor resolves both views, and bind copies the like's name and icon
 * into them. Unlike the avatars in some other holders here, this one is not made circular.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MSupport;
import com.daltetia.psocial.R;

/**
 * 点赞信息 装饰者
 */
public class SupportHolder2 extends com.app.taoxin.item.BaseHolder
{

    public MImageView avatar;

    public TextView name;

    public SupportHolder2(View rootView) {
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        initialize();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_icon_name, null);
        itemView.setTag(new SupportHolder2(itemView));
        return itemView;
    }

    private void initialize() {
        this.rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        avatar = (MImageView) rootView.findViewById(R.id.iv_avatar);
        name = (TextView) rootView.findViewById(R.id.tv_name);
    }

    public void bind(MSupport data) {
        name.setText(data.name);
        // setObj receives the icon value directly, and MImageView handles loading it.
        avatar.setObj(data.icon);
    }
}
