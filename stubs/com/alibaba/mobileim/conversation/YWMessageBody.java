// Stand-in for the Alibaba OpenIM SDK's message body: the content and a slot the app may cache parsed data in.
package com.alibaba.mobileim.conversation;

public class YWMessageBody {
    private final String content;
    private Object extraData;

    public YWMessageBody(String content) {
        this.content = content;
    }

    public String getContent() { return content; }
    public Object getExtraData() { return extraData; }
    public void setExtraData(Object extraData) { this.extraData = extraData; }
}
