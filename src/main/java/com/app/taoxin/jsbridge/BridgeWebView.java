/*
 * Holds the bridge between page script and app. init enables JavaScript, exposes this view to the
 * page and installs BridgeWebViewClient, which calls injectBridge after each page finishes. The
 * injected window.WebViewJavascriptBridge forwards calls to callHandler, which looks the name up
 * in the handlers map. Handlers must be registered before the page calls them.
 */
package com.app.taoxin.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * A web view whose page can call handlers registered by name:
 * window.WebViewJavascriptBridge.callHandler(name, data). Handlers run on the main thread.
 */
@SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
public class BridgeWebView extends WebView {
    private static final String JS_NAME = "TaoxinJsBridge";
    private final Map<String, BridgeHandler> handlers = new HashMap<String, BridgeHandler>();

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The page reaches callHandler through the global object named by JS_NAME; the injected
        // script depends on this exact name.
        addJavascriptInterface(this, JS_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String name, BridgeHandler handler) {
        // A second registration under the same name replaces the first.
        handlers.put(name, handler);
    }

    void injectBridge() {
        // The guard keeps an existing bridge object on a page. Data is sent as text: null becomes
        // '', strings pass unchanged and any other value is JSON.stringify'd.
        loadUrl("javascript:if(!window.WebViewJavascriptBridge){window.WebViewJavascriptBridge={callHandler:function(n,d){"
                + JS_NAME + ".callHandler(String(n),d==null?'':(typeof d==='string'?d:JSON.stringify(d)));}};}");
    }

    @JavascriptInterface
    public void callHandler(final String name, final String data) {
        // Script calls arrive off the main thread, so the lookup and the handler run in a posted
        // Runnable on the view's thread.
        post(new Runnable() {
            @Override
            public void run() {
                BridgeHandler handler = handlers.get(name);
                // An unregistered name is ignored without any reply to the page.
                if (handler != null) {
                    handler.handle(data, new BridgeMessage(name, data));
                }
            }
        });
    }
}
