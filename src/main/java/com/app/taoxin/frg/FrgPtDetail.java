package com.app.taoxin.frg;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A web page in the app (help, about, member privileges, a scanned or pushed link): the "url" extra under the "title" extra. */
public class FrgPtDetail extends BaseFrg {
    private WebView webView;

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        webView = new WebView(getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getActivity().getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
