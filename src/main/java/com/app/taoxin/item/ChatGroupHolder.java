/*
 * Inflates a chat group row and fills it from one SShareChatGroup: avatar, name, member count,
 * notice and distance. bind picks between a bundled default avatar and the group's remote image,
 * and only the remote image is drawn as a circle. The view is tagged with its holder so an adapter
 * can rebind a reused row.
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
import com.daltetia.common.proto.SShareChatGroup;
import com.daltetia.udowsmap.R;

public class ChatGroupHolder extends BaseHolder {
    public MImageView image;
    public TextView nameText;
    public TextView userCountText;
    public TextView noticeText;
    public TextView distanceText;

    public ChatGroupHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context mContext, ViewGroup mViewGroup) {
        View view = LayoutInflater.from(mContext).inflate(2130969246, null);
        ChatGroupHolder holder = new ChatGroupHolder(view);
        view.setTag(holder);
        return view;
    }

    private void initViews() {
        rootView.setTag(this);
        image = (MImageView) rootView.findViewById(R.id.mMImageView);
        nameText = (TextView) rootView.findViewById(2131757522);
        userCountText = (TextView) rootView.findViewById(2131757332);
        noticeText = (TextView) rootView.findViewById(2131757544);
        distanceText = (TextView) rootView.findViewById(2131757635);
    }

    public void bind(SShareChatGroup g) {
        // TextUtils.isEmpty is true for both null and "", so either one shows the bundled
        // default_avatar drawable instead of loading an image.
        if (TextUtils.isEmpty(g.img)) {
            image.setImageResource(com.daltetia.ouyu.R.drawable.default_avatar);
        } else {
            image.setObj(g.img);
            // The circle flag is set only in this branch, next to setObj.
            image.setCircle(true);
        }
        nameText.setText(g.name);
        userCountText.setText(g.userCnt);
        noticeText.setText(g.notice);
        distanceText.setText(g.distance);
    }

}
