// Stand-in for the Alibaba OpenIM SDK's chat screen customisation base: every hook answers "not handled"
// (null / false / 0 / nothing) until the app overrides it.
package com.alibaba.mobileim.aop.custom;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.model.GoodsInfo;
import com.alibaba.mobileim.aop.model.ReplyBarItem;
import com.alibaba.mobileim.conversation.YWConversation;
import com.alibaba.mobileim.conversation.YWMessage;

import java.util.List;

public abstract class IMChattingPageOperateion {
    protected final Pointcut pointcut;

    public IMChattingPageOperateion(Pointcut pointcut) {
        this.pointcut = pointcut;
    }

    public List<ReplyBarItem> getReplybarItems(Fragment fragment, YWConversation conversation) { return null; }
    public int getRecordResId(YWConversation conversation) { return 0; }
    public int getFastReplyResId(YWConversation conversation) { return 0; }
    public boolean useInCallMode(Fragment fragment, YWMessage message) { return false; }
    public View getCustomUrlView(Fragment fragment, YWMessage msg, String url, YWConversation conversation) { return null; }
    public boolean onUrlClick(Fragment fragment, YWMessage msg, String url, YWConversation conversation) { return false; }
    public GoodsInfo getGoodsInfoFromUrl(Fragment fragment, YWMessage msg, String url, YWConversation conversation) { return null; }
    public String messageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation) { return null; }
    public YWMessage ywMessageToSendWhenOpenChatting(Fragment fragment, YWConversation conversation) { return null; }
    public boolean onMessageClick(Fragment fragment, YWMessage message) { return false; }
    public boolean onMessageLongClick(Fragment fragment, YWMessage message) { return false; }
    public View getCustomMessageView(Fragment fragment, YWMessage message) { return null; }
    public View getCustomMessageViewWithoutHead(Fragment fragment, YWMessage message, YWConversation conversation) { return null; }
    public void onCustomMessageClick(Fragment fragment, YWMessage message) { }
    public void onCustomMessageLongClick(Fragment fragment, YWMessage message) { }
    public boolean onRecordItemClick(Fragment fragment, YWConversation conversation) { return false; }
    public View getCustomGeoMessageView(Fragment fragment, YWMessage message) { return null; }
    public void onGeoMessageClick(Fragment fragment, YWMessage message) { }
    public void onGeoMessageLongClick(Fragment fragment, YWMessage message) { }
    public void onReplyBarItemClick(Fragment fragment, ReplyBarItem item, YWConversation conversation) { }
    public boolean onFastReplyClick(Fragment fragment, YWConversation conversation) { return false; }
}
