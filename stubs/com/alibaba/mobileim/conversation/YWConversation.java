// Stand-in for the Alibaba OpenIM SDK's conversation, as one user sees it: its own copy of the messages and its
// unread count. Sending hands the message to the other party's (or each tribe member's) copy, in memory.
package com.alibaba.mobileim.conversation;

import com.alibaba.mobileim.WXAPI;
import com.alibaba.mobileim.channel.event.IWxCallback;

import java.util.ArrayList;
import java.util.List;

public class YWConversation implements IYWMessageLoader, IYWMessageSender {
    private final String owner, conversationId, target;
    private final YWConversationType type;
    private final List<YWMessage> messages = new ArrayList<YWMessage>();
    int unread;

    YWConversation(String owner, String conversationId, YWConversationType type, String target) {
        this.owner = owner;
        this.conversationId = conversationId;
        this.type = type;
        this.target = target;
    }

    public String getConversationId() { return conversationId; }
    public YWConversationType getConversationType() { return type; }
    public int getUnreadCount() { return unread; }
    public IYWMessageLoader getMessageLoader() { return this; }
    public IYWMessageSender getMessageSender() { return this; }

    /** YWP2PConversationBody for a one-to-one chat, YWTribeConversationBody for a tribe. */
    public Object getConversationBody() {
        if (type == YWConversationType.Tribe) return new YWTribeConversationBody(ConversationService.tribe(Long.parseLong(target)));
        return new YWP2PConversationBody(WXAPI.getInstance().getWXIMContact(target));
    }

    public synchronized String getLatestContent() {
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1).getMessageBody().getContent();
    }

    public synchronized long getLatestTime() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getTime();
    }

    public synchronized List<YWMessage> loadMessage(int count, IWxCallback callback) {
        List<YWMessage> last = new ArrayList<YWMessage>(messages.subList(Math.max(0, messages.size() - count), messages.size()));
        if (callback != null) callback.onSuccess(last);
        return last;
    }

    public synchronized void deleteMessage(YWMessage message) { messages.remove(message); }

    public synchronized void deleteAllMessage() { messages.clear(); }

    /**
     * The timeout is ignored and the callback, if given, gets onSuccess at once on the calling
     * thread with no network step, so a send never fails here; the SDK's sender reports success or
     * an error later through the callback.
     */
    public void sendMessage(YWMessage message, long timeout, IWxCallback callback) {
        message.sent(conversationId, owner);
        synchronized (this) {
            messages.add(message);
        }
        ConversationService.deliver(owner, type, target, message);
        if (callback != null) callback.onSuccess(message);
    }

    synchronized void receive(YWMessage message) {
        messages.add(message);
        unread++;
    }
}
