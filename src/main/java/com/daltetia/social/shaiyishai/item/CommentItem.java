/*
 * Renders one row of a reply thread: an SReply's avatar, time, nickname and content with smileys.
 * bind refills every view so the row can be reused, and it styles the name and content when the
 * reply's author equals the userId passed in. Tapping the avatar opens PersonInfoFrg, and tapping
 * the row sends message 110 with the SReply to msgTarget, which ReplyFrg's disposeMsg turns into
 * reply mode.
 */
package com.daltetia.social.shaiyishai.item;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.SReply;
import com.daltetia.psocial.simle.SmileUtils;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.frg.PersonInfoFrg;

import java.util.HashMap;

public class CommentItem extends LinearLayout {

    private MImageView headImage;

    private TextView timeView;

    private TextView nameView;

    private TextView contentView;
    private String msgTarget;
    private ColorStateList defaultNameColor;

    public CommentItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.item_comment, this, true);
        headImage = (MImageView) findViewById(R.id.iv_head);
        timeView = (TextView) findViewById(R.id.tv_time);
        nameView = (TextView) findViewById(R.id.tv_name);
        // Captured once from the layout so bind can restore the normal name colour when a reused
        // row's reply does not belong to userId.
        defaultNameColor = nameView.getTextColors();
        contentView = (TextView) findViewById(R.id.tv_content);
    }

    public void bind(String msgTarget, int positon, final String userId, final SReply reply){
        this.msgTarget = msgTarget;
        headImage.setObj(reply.headImg);
        timeView.setText(reply.time);
        nameView.setText(reply.nickName);
        // reply.userId must be non-null because equals is called on it.
        if (reply.userId.equals(userId)){
            nameView.setTextColor(getResources().getColor(R.color.tyEa));
        } else {
            nameView.setTextColor(defaultNameColor);
        }
        SpannableStringBuilder builder = null;
        // A non-empty targetId marks a reply to someone, so the text becomes the reply label, the
        // target name, a colon and the content. For userId's replies this is built as HTML,
        // showing the target in black and the content in #ff4f39; other rows stay plain text.
        if(!TextUtils.isEmpty(reply.targetId)){
            String target = reply.targetName;
            String content = reply.content;
            if (reply.userId.equals(userId)){
                Spanned replyContent = Html.fromHtml("回复<font color='black'>" + target + ":</font>" +
                        "<font color='#ff4f39'>" + content + "</font>");
                builder = new SpannableStringBuilder(replyContent);
            }else {
                String content1 = "回复" + target + ":" + content;
                builder = new SpannableStringBuilder(content1);
            }
        }else {
            String content = reply.content;
            builder = new SpannableStringBuilder(content);
        }
        // Smiley spans are added next, alongside the spans already in the builder.
        SmileUtils.addSmiles(getContext(), builder);
        contentView.setText(builder);
        headImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), PersonInfoFrg.class, NoTitleAct.class,
                        new HashMap<String, java.lang.Object>(){{
                            put("id", reply.userId);
                            put("name", reply.nickName);
                        }});
            }
        });
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the field rather than the parameter, so the click goes to the msgTarget of
                // the most recent bind.
                FrameworkInit.executor.send(CommentItem.this.msgTarget, 110, reply);
            }
        });
    }

}
