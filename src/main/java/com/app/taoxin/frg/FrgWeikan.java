package com.app.taoxin.frg;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.taoxin.AppConfig;
import com.mdx.framework.config.ServerConfig;

/**
 * 微看: the server's weikan page for the signed-in user, opened from the home tiles once the
 * "weikan" check allows it.
 */
public class FrgWeikan extends BaseFrg {
    private WebView webView;

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(ServerConfig.getServerUrl() + "/m/weikan/list?id=" + AppConfig.UserConfig.id);
    }
}
