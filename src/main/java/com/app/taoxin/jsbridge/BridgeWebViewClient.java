package com.app.taoxin.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Puts window.WebViewJavascriptBridge into every page the bridge view finishes loading. */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
