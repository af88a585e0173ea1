/*
 * Binds a compact market post row with avatar, nickname, tag icon and title, and makes the whole
 * row open the post's detail screen. Unlike MarketInfoHolder, it shows no images, description,
 * time or comment count.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.frg.FrgJishiDetail;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MMarketInfo;
import com.daltetia.ouyu.R;

/**
 * 集市信息 item的holder
 */
public class MarketItemHolder extends BaseHolder {

    public MImageView avatarView, actionIcon, tagIcon;
    public TextView nickView, titleView;

    public MarketItemHolder (View v) {
        this.rootView = v;
        this.context = this.rootView.getContext(); // 获取上下文

        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.item_fragment_quancheng, null);
        parentView.setTag(new MarketItemHolder(parentView));

        return parentView;
    }

    private void init() {
        this.rootView.setTag(this);

        bindViews();
    }

    private void bindViews() {
        this.avatarView = (MImageView) this.rootView.findViewById(R.id.iv_avatar);
        this.nickView = (TextView) this.rootView.findViewById(R.id.tv_nick);
        this.actionIcon = (MImageView) this.rootView.findViewById(R.id.iv_more);
        this.tagIcon = (MImageView) this.rootView.findViewById(R.id.iv_trade_tag);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
    }

    public void bindInfo(final MMarketInfo info) {

        this.avatarView.setObj(info.userLog);
        // Nickname and title are written only when non-empty; an empty value leaves the view's
        // current text as it is.
        if (!TextUtils.isEmpty(info.nickName)) {
            this.nickView.setText(info.nickName);
        }

        this.tagIcon.setObj(info.tag);
        if (!TextUtils.isEmpty(info.title)) {
            this.titleView.setText(info.title);
        }

        // A new listener is set on every bind, capturing this call's info, so a reused row opens
        // the most recently bound post.
        this.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only id and tagName are passed, with no marketType or user extras.
                ActivityLauncher.startActivity(context, FrgJishiDetail.class, NoTitleAct.class, "id", info.id, "tagName", info.tagName);
            }
        });
    }

}
