/*
 * Shows one forum notice: the sender's avatar, either the topic's first image or its title as a
 * fallback, the time text as received, and a message built by ReplyUtils.buildLinkText in a mode
 * chosen by the notice type. contentView gets LinkMovementMethod so that clickable spans in the
 * built text respond to taps. Tapping the topic image opens PhotoShow on all of the topic's
 * comma-separated images.
 */
package com.daltetia.psocial.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SForumNotify;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;

import java.util.Arrays;

public class NotifyItem extends BaseItem {
    public LinearLayout layout;
    public MImageView headView;
    public TextView contentView;
    public TextView remarkView;
    public TextView timeView;
    public ImageView typeIcon;
    public MImageView topicImageView;

    /**
     * Set by bind and read later by the topic image's click handler.
     */
    public SForumNotify notify;

    public NotifyItem(View view) {
        this.itemView = view;
        context = itemView.getContext();
        initViews();
    }

    public static View create(final Context context, final ViewGroup parent) {
        @SuppressLint("InflateParams") View view = LayoutInflater.from(context).inflate(R.layout.item_xiaoxi, null);
        view.setTag(new NotifyItem(view));
        return view;
    }

    private void initViews() {
        itemView.setTag(this);
        layout = (LinearLayout) itemView.findViewById(R.id.mLinearLayout);
        headView = (MImageView) itemView.findViewById(R.id.mMImageView);
        contentView = (TextView) itemView.findViewById(R.id.mTextView_content);
        timeView = (TextView) itemView.findViewById(R.id.mTextView_time);
        typeIcon = (ImageView) itemView.findViewById(R.id.mImageView);
        topicImageView = (MImageView) itemView.findViewById(R.id.mMImageView_2);
        remarkView = (TextView) itemView.findViewById(R.id.mTextView_remark);
        topicImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reachable only when topicImgs is non-empty, because bind hides the image
                // otherwise. The viewer opens at the first URL.
                new PhotoShow(context, Arrays.asList(notify.topicImgs.split(",")),
                        notify.topicImgs.split(",")[0]).show();
            }
        });
    }

    public void bind(SForumNotify item) {
        this.notify = item;
        headView.setObj(item.headImg);
        // The topic image and the remark are mutually exclusive. An empty topicImgs shows the
        // topic title in the remark instead.
        if (TextUtils.isEmpty(item.topicImgs)) {
            topicImageView.setVisibility(View.GONE);
            remarkView.setVisibility(View.VISIBLE);
            remarkView.setText(notify.topicTitle);
        } else {
            topicImageView.setVisibility(View.VISIBLE);
            remarkView.setVisibility(View.GONE);
            topicImageView.setObj(item.topicImgs.split(",")[0]);
        }

        timeView.setText(item.time);
        // Types 1, 2 and 7 use mode 0 with the content. Types 3 and 8 use mode 1 with the content.
        // Types 4 to 6 use mode 2 with empty content and show typeIcon. For any other type,
        // contentView and typeIcon keep whatever the previous bind set.
        if (item.type == 1 || item.type == 2) {
            typeIcon.setVisibility(View.GONE);
            contentView.setText(ReplyUtils.buildLinkText(item.nickName, item.userId, item.targetId, item.targetNickName, context, 0, item.content));
        } else if (item.type == 3) {
            typeIcon.setVisibility(View.GONE);
            contentView.setText(ReplyUtils.buildLinkText(item.nickName, item.userId, item.targetId, item.targetNickName, context, 1, item.content));
        } else if (item.type == 4 || item.type == 5 || item.type == 6) {
            typeIcon.setVisibility(View.VISIBLE);
            contentView.setText(ReplyUtils.buildLinkText(item.nickName, item.userId, item.targetId, item.targetNickName, context, 2, ""));
        } else if (item.type == 7) {
            typeIcon.setVisibility(View.GONE);
            contentView.setText(ReplyUtils.buildLinkText(item.nickName, item.userId, item.targetId, item.targetNickName, context, 0, item.content));
        } else if (item.type == 8) {
            typeIcon.setVisibility(View.GONE);
            contentView.setText(ReplyUtils.buildLinkText(item.nickName, item.userId, item.targetId, item.targetNickName, context, 1, item.content));
        }
        // LinkMovementMethod makes clickable spans in the built text receive taps; a plain
        // TextView does not dispatch them.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
