/*
 * Shows one user's profile row, with a follow button and an avatar that opens that user's detail
 * screen. The constructor resolves the views and installs both click listeners once. bind later
 * supplies the user and the adapter that those listeners depend on. Tapping follow when not yet
 * following sends an add request, with SShareMeetAddApply named as the result method. That method
 * marks the user as followed and asks the adapter to refresh, and the next bind shows the followed
 * image.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.frg.FrgTxFriendDetail;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.udowsmap.R;

/**
 * 用户详情 项
 */
public class UserDetailHolder extends com.app.taoxin.item.BaseHolder {

    public MImageView avatar;
    public TextView nickname;
    public TextView age;
    public TextView info;
    public TextView distance;
    public ImageView focusButton;
    public com.daltetia.common.proto.SUser user;

    public com.app.taoxin.adapter.UserAdapter listener;

    public UserDetailHolder(View rootView) {
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        ((MActivityActionbar) context).LoadingShow = true;
        initialize();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_user_detail, null);
        itemView.setTag(new UserDetailHolder(itemView));
        return itemView;
    }

    private void initialize() {
        this.rootView.setTag(this);
        avatar = (MImageView) rootView.findViewById(R.id.mMImageView);
        nickname = (TextView) rootView.findViewById(2131757522);
        age = (TextView) rootView.findViewById(R.id.tv_age);
        info = (TextView) rootView.findViewById(2131757544);
        distance = (TextView) rootView.findViewById(R.id.tv_distance);
        focusButton = (ImageView) rootView.findViewById(R.id.iv_title_right);


        // Both listeners read the user field when clicked, not when installed, so a reused row
        // acts on whichever user was bound last.
        focusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // isFocus 1 means the user is already followed. Any other value, including 0,
                    // sends the request with the user's id.
                    if (user.isFocus != 1) {
                        ProtoFactory.createShareMeetAddApi().load(UserDetailHolder.this.context, com.app.taoxin.item.UserDetailHolder.this, "SShareMeetAddApply", user.id);
                    } else {
                        ActivityLauncher.showToast("已关注", context);
                    }
                }
        });

        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(context, FrgTxFriendDetail.class, NoTitleAct.class, "id"
                        ,user.id);
            }
        });
    }

    public void SShareMeetAddApply(ApiResult result) {

        // Changes the shared user object in place, so the adapter's refresh rebinds it with the
        // followed button image.
        user.isFocus = 1;
        listener.notifyDataChanged();
    }

    public void bind(final com.daltetia.common.proto.SUser item, com.app.taoxin.adapter.UserAdapter listener) {
        this.user = item;
        this.listener = listener;

        avatar.setObj(item.headImg);
        nickname.setText(item.nickName);
        age.setText(item.age);
        info.setText(item.info);
        distance.setText(item.distance);
        focusButton.setImageResource((item.isFocus == 1) ? R.drawable.yt_focused_button : R.drawable.task_button_focus);

        // sex 0 and sex 1 each pick an age badge background. Any other value keeps the previous
        // background.
        if (item.sex == 0) {
            age.setBackgroundResource(R.drawable.yt_women_age_bg);
        } else if (item.sex == 1) {
            age.setBackgroundResource(R.drawable.yt_man_age_bg);
        }
    }
}
