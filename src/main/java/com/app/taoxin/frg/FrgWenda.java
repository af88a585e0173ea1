/*
 * Shows a server page built from the current user id in a WebView with JavaScript enabled. Links
 * that start with http stay inside the WebView, while any other link scheme ends the page and
 * returns to native screens. Once the user has moved off the start page, the back key asks before
 * leaving. onDestroy wipes cookies and cache before destroying the WebView.
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.psocial.R;

/**
 * 我要答题
 */
public class FrgWenda extends BaseFrg {

    public WebView webView;

    /**
     * Start URL. onKeyDown compares the current URL against it.
     */
    public String urlString = "";

    private void findVMethod() {
        webView = (WebView) findViewById(R.id.webView);
    }

    private void initView() {
        findVMethod();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wenda);
        initView();
        loaddata();
    }

    public void loaddata() {
        webView.getSettings().setJavaScriptEnabled(true);
        urlString = ServerConfig.getServerUrl()+ "/m/dati/list?id=" + AppConfig.UserConfig.id;
        webView.loadUrl(urlString);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // This covers both http and https, since each starts with "http".
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                    return true;
                }

                try {
                    // Any non-http link closes this page. A URL ending in "jump" also opens FrgYue
                    // first.
                    if (url.endsWith("jump")) {
                        ActivityLauncher.startActivity(getContext(), FrgYue.class, TitleAct.class);
                    }
                    finish();
                } catch (Exception e) {
                }
                // Returning true stops the WebView from trying to load the non-http scheme itself.
                return true;
            }
        });
    }


    @Override
    public void onDestroy() {
        if (webView != null) {
            CookieSyncManager.createInstance(getContext());
            // CookieManager is process-wide, so this removes every WebView cookie in the app, not
            // only this page's.
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();

            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // Off the start page, back shows the quit dialog instead of stepping through WebView
            // history, and the key is consumed.
            if (!urlString.equals(webView.getUrl())) {
                showAlertDialog();
            } else {
                finish();
                return super.onKeyDown(keyCode, event);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    //退出提示
    public void showAlertDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
        dialog.setContentView(R.layout.dialog_quit);
        dialog.setCanceledOnTouchOutside(true);
        TextView Mytext = (TextView) dialog.findViewById(R.id.mTitle_dialog_showOrEdit);
        // Mytext2 quits by finishing the whole activity, while Mytext only closes the dialog.
        TextView Mytext2 = (TextView) dialog.findViewById(R.id.mTitle_dialog_quit);
        Mytext2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View paramAnonymousView) {
                dialog.dismiss();
                getActivity().finish();
            }
        });
        Mytext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
