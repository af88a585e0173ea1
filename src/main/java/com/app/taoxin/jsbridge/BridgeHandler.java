package com.app.taoxin.jsbridge;

/** A named handler the page calls through window.WebViewJavascriptBridge.callHandler(name, data). */
public interface BridgeHandler {
    void handle(String data, BridgeMessage message);
}
