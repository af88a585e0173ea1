/*
 * Clickable text span for a reply that picks its action on tap by how its stored user id matches
 * the reply. A match with the reply's author or target goes to ReplyUtils.notifyCallback. A match
 * with the author id plus a trailing "c" opens a reply screen. When the span is local, the reply
 * and its position are sent to an already registered handler. Otherwise an activity is started,
 * and type chooses the post-detail or moments screen.
 */
package com.daltetia.psocial.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.mdx.framework.FrameworkInit;
import com.daltetia.common.proto.SReply;
import com.daltetia.common.proto.STopic;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.fragment.FraHuiFuPengYouQuan;
import com.daltetia.psocial.fragment.FraHuiFuTieZiDetail;
import com.daltetia.psocial.model.ReplyHolder;

public class ReplyLinkSpan extends ClickableSpan {
    private String userId;
    private SReply reply;

    private Context context;
    private int type = 0;
    private int position = 0;
    private STopic topic;
    private boolean isLocal;
    private String tid;

    public ReplyLinkSpan(STopic topic, String userId, SReply reply, Context context, int type, boolean isLocal, int position, String tid) {
        this.userId = userId;
        this.reply = reply;
        this.context = context;
        this.isLocal = isLocal;
        this.topic = topic;
        this.type = type;
        this.position = position;
        this.tid = tid;
    }

    @Override
    public void onClick(View v) {
        // Checked first, so an author or target match never reaches the reply branch; a userId
        // that matches neither and is not the author id plus "c" makes a tap do nothing.
        if (userId.equals(reply.userId)
                || userId.equals(reply.targetId)) {
            ReplyUtils.notifyCallback(context, userId);
        } else if (userId.equals(reply.userId + "c")) {
            // Local spans map to 2 and all others to 1, so only these two values are tested below.
            int replyType = isLocal ? 2 : 1;
            switch (type) {
                case 0:
                    // Example: with isLocal true, message 2 with the reply and its position goes
                    // to the first handler registered as FraHuiFuTieZiDetail; with isLocal false,
                    // that screen starts with topic, position, reply and tid as extras.
                    if (replyType == 2)
                        FrameworkInit.executor.getHandlers("FraHuiFuTieZiDetail").get(0).onMessage(replyType, new ReplyHolder(reply, position));
                    else
                        context.startActivity(
                                new Intent(context, FraHuiFuTieZiDetail.class)
                                        .putExtra("mSTopic", topic)
                                        .putExtra("position", position)
                                        .putExtra("mSReply", reply).putExtra("tid", tid)
                        );
                    break;
                // Same split as case 0, but the local path sends message 4 rather than replyType,
                // and no tid extra is passed; any type other than 0 or 1 does nothing.
                case 1:
                    if (replyType == 2)
                        FrameworkInit.executor.getHandlers("FraHuiFuPengYouQuan").get(0).onMessage(4, new ReplyHolder(reply, position));
                    else
                        context.startActivity(
                                new Intent(context, FraHuiFuPengYouQuan.class)
                                        .putExtra("mSTopic", topic)
                                        .putExtra("position", position)
                                        .putExtra("mSReply", reply)
                        );
                    break;
            }
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Has no super call, so besides turning underlining off, ClickableSpan's link color is not
        // applied either.
        ds.setUnderlineText(false);
    }
}
