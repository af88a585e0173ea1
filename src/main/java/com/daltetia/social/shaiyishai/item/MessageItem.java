/*
 * Renders one notification row for an SShareMessage: sender avatar, name, time, the related image
 * and an icon for the notice type. setData refills these views on each call, so the row can be
 * reused for another message. Tapping the image opens it in a PhotoShow dialog, and tapping the
 * avatar opens PersonInfoFrg for the sender.
 */
package com.daltetia.social.shaiyishai.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SShareMessage;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.frg.PersonInfoFrg;

import java.util.HashMap;

public class MessageItem extends LinearLayout {

    private MImageView headImage;

    private MImageView imageView;

    private TextView timeView;

    private TextView nameView;

    private ImageView typeIcon;

    public MessageItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_msg, this, true);
        headImage = (MImageView) findViewById(R.id.iv_head);
        imageView = (MImageView) findViewById(R.id.mimage);
        timeView = (TextView) findViewById(R.id.tv_time);
        nameView = (TextView) findViewById(R.id.tv_name);
        typeIcon = (ImageView) findViewById(R.id.iv_type);
    }

    public void setData(final SShareMessage message){
        headImage.setObj(message.headImg);
        imageView.setObj(message.img);
        nameView.setText(message.nickName);
        timeView.setText(message.time);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoShow photoShow = new PhotoShow(getContext(), message.img);
                photoShow.show();
            }
        });

        // Type 1 shows the comment icon and type 2 the praise icon. Any other type leaves the
        // background as it was, which on a reused row is the previous message's icon.
        switch (message.type){
            case 1:
                this.typeIcon.setBackgroundResource(R.drawable.sj_ic_pinglun);
                break;
            case 2:
                this.typeIcon.setBackgroundResource(R.drawable.sj_ic_zan);
                break;
        }
        headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the sender's id and nickname under "id" and "name", the same keys
                // CommentItem uses to open a profile.
                ActivityLauncher.startActivity(getContext(), PersonInfoFrg.class,
                        NoTitleAct.class, new HashMap<String, java.lang.Object>(){{
                            put("id", message.userId);
                            put("name", message.nickName);
                        }});
            }
        });
    }

}
