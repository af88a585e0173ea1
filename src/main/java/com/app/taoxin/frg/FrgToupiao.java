/*
 * Hosts a server web page in a WebView with JavaScript on, its address built from the server base
 * URL and the current user's id in AppConfig. A chrome client turns page alert() calls into a
 * native dialog. A web client keeps http(s) links inside the view and closes the fragment on any
 * other scheme. A key listener maps back to history navigation until the start page is reached.
 * All wiring happens once, from create() through initView().
 */
package com.app.taoxin.frg;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.taoxin.AppConfig;
import com.mdx.framework.config.ServerConfig;
import com.daltetia.psocial.R;

public class FrgToupiao extends BaseFrg {
    public WebView webView;
    /**
     * Kept so the back handler can tell when the view is on the start page.
     */
    public String urlString = "";

    private void findVMethod() {
        webView = (WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // For example, a user id of 42 gives the server URL followed by /m/toupiao/list?id=42.
        urlString = ServerConfig.getServerUrl() + "/m/toupiao/list?id=" + AppConfig.UserConfig.id;
        webView.loadUrl(urlString);
        webView.setWebChromeClient(new WebChromeClient() {
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // The page's JavaScript stays blocked until result.confirm() runs, so the only
                // button must confirm.
                AlertDialog.Builder b = new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage(message).setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });

                // Back presses and outside taps cannot close the alert, so it can only end through
                // the confirming button.
                b.setCancelable(false);
                b.create();
                b.show();

                // Returning true tells the WebView the alert is handled here, so it shows no
                // default dialog.
                return true;
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Any URL starting with "http" (which covers https) loads in place, while a
                // custom-scheme or tel: link ends the screen instead; returning true in both cases
                // keeps the WebView from handling navigation itself.
                if (url.startsWith("http")) {
                    view.loadUrl(url);
                } else {
                    finish();
                }
                return true;
            }
        });
        webView.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Going back stops at urlString: once the current page equals it, back
                        // finishes the fragment even if history still has earlier entries.
                        if (webView.canGoBack() && !(webView.getUrl().equals(urlString))) {
                            webView.goBack();
                            return true;
                        }
                        finish();
                    }
                }
                // Reached after finish() as well, so the back press is reported as not consumed.
                return false;
            }
        });
    }

    private void initView() {
        findVMethod();
    }

    protected void create(Bundle savedInstanceState) {
        setContentView(2130969072);
        initView();
        loaddata();
    }

    public void loaddata() {

    }
}
