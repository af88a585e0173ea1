/*
 * Renders one MMarketComment as a row. create inflates item_comment2 and tags the view with a new
 * holder, whose init stores itself as the tag and looks up the avatar, nickname, time and comment
 * views. bindComment then fills those views from one comment.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MMarketComment;
import com.daltetia.psocial.R;

/**
 * 显示评论数据
 */

public class CommentHolder2 extends BaseHolder {

    public MImageView avatarView;
    public TextView nickView, timeView, contentView;

    public CommentHolder2 (View v) {
        this.rootView = v;
        this.context = this.rootView.getContext(); // 获取上下文

        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.item_comment2, null);
        // This tag replaces the one init already set with the same holder, so getTag on the
        // returned view yields it.
        parentView.setTag(new CommentHolder2(parentView));

        return parentView;
    }

    private void init() {
        this.rootView.setTag(this);

        bindViews();
    }

    private void bindViews() {
        this.avatarView = (MImageView) this.rootView.findViewById(R.id.iv_avatar);
        this.nickView = (TextView) this.rootView.findViewById(R.id.tv_nick);
        this.timeView = (TextView) this.rootView.findViewById(R.id.tv_time);
        this.contentView = (TextView) this.rootView.findViewById(R.id.tv_comment);

        // Set once here, so every comment later bound into this row keeps the circular avatar.
        avatarView.setCircle(true);
    }

    public void bindComment(MMarketComment comment) {
        // The avatar is set with no empty check, unlike the three text fields below.
        avatarView.setObj(comment.userLog);

        // Each text is written when it is non-empty and cleared otherwise, so a reused row
        // never shows the previous comment's text.
        if (!TextUtils.isEmpty(comment.nickName)) {
            nickView.setText(comment.nickName);
        } else {
            nickView.setText("");
        }

        if (!TextUtils.isEmpty(comment.careat_time)) {
            timeView.setText(comment.careat_time);
        } else {
            timeView.setText("");
        }

        if (!TextUtils.isEmpty(comment.comment)) {
            contentView.setText(comment.comment);
        } else {
            contentView.setText("");
        }
    }

}
