// Stand-in for the Alibaba OpenIM SDK's message factory.
package com.alibaba.mobileim.conversation;

public class YWMessageChannel {
    public static YWMessage createTextMessage(String text) {
        return new YWMessage(YWMessage.SUB_TYPE_TEXT, new YWMessageBody(text));
    }

    public static YWMessage createCustomMessage(YWMessageBody body) {
        return new YWMessage(YWMessage.SUB_TYPE_CUSTOM, body);
    }
}
