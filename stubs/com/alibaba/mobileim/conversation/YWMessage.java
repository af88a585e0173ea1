// Stand-in for the Alibaba OpenIM SDK's message (text subtype 0, custom subtype 66).
package com.alibaba.mobileim.conversation;

public class YWMessage {
    public static final int SUB_TYPE_TEXT = 0, SUB_TYPE_CUSTOM = 66;
    private static long nextId = 1;

    private final long msgId;
    private final int subType;
    private final YWMessageBody body;
    private String conversationId, authorUserId;
    private long time;

    YWMessage(int subType, YWMessageBody body) {
        synchronized (YWMessage.class) {
            msgId = nextId++;
        }
        this.subType = subType;
        this.body = body;
    }

    public long getMsgId() { return msgId; }
    public int getSubType() { return subType; }
    public YWMessageBody getMessageBody() { return body; }
    public String getConversationId() { return conversationId; }
    public String getAuthorUserId() { return authorUserId; }
    public long getTime() { return time; }

    void sent(String conversationId, String author) {
        this.conversationId = conversationId;
        this.authorUserId = author;
        this.time = System.currentTimeMillis();
    }
}
