package com.app.taoxin.jsbridge;

/** One call from the page: the handler name and the data it passed (objects as JSON text). */
public class BridgeMessage {
    public final String handlerName;
    public final String data;

    public BridgeMessage(String handlerName, String data) {
        this.handlerName = handlerName;
        this.data = data;
    }
}
