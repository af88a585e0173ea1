/*
 * Opens the URL passed in the hosting activity's "url" intent extra in a JavaScript-enabled bridge
 * WebView, clearing all cookies first. Pages can call the "initCmbSignNetPay" bridge handler,
 * which builds a PayJsBridge from the sent data. Link loads go first through CMBKeyboardFunc, and
 * handled "mbspay:" links are opened with an external VIEW intent.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import cmb.pb.util.CMBKeyboardFunc;

import com.app.taoxin.jsbridge.BridgeHandler;
import com.app.taoxin.jsbridge.BridgeMessage;
import com.app.taoxin.jsbridge.BridgeWebView;
import com.app.taoxin.jsbridge.BridgeWebViewClient;
import com.app.taoxin.pay.PayJsBridge;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.ouyu.R;

public class FrgPayWebview extends BaseFrg {
    public Button btn_test;
    private Handler handler = new Handler();
    /**
     * Static, so it is shared by all instances, and each create rebinds it to the newest layout.
     */
    private static BridgeWebView webview;
    private String url;
    private static PayJsBridge cmbPayStateCallback;

    /**
     * Cookie clearing is best effort: any exception is ignored and the URL still loads.
     */
    private void LoadUrl() {
        //info 清理cookie
        try {
            CookieSyncManager.createInstance(getContext());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();
        } catch (Exception e) {
        }
        webview.loadUrl(url);
    }

    private void findVMethod() {
        webview = (BridgeWebView) findViewById(R.id.webview);
    }

    private void initView() {
        findVMethod();
    }

    @Override
    @JavascriptInterface
    protected void create(Bundle bundle) {
        // The URL must be read before loaddata, because LoadUrl uses it. A missing extra makes it
        // null.
        setContentView(R.layout.frg_paywebview);
        url = getActivity().getIntent().getStringExtra("url");
        initView();
        loaddata();
        super.create(bundle);
    }

    protected void destroy() {
        super.destroy();
    }

    public void loaddata() {
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);
        webSettings.setSupportZoom(false);
        // Each bridge call replaces the static callback with a new PayJsBridge built from the
        // page's data.
        webview.registerHandler("initCmbSignNetPay", new BridgeHandler() {

            @Override
            public void handle(String data,
                               BridgeMessage message) {

                cmbPayStateCallback = new PayJsBridge(
                        getContext());
                cmbPayStateCallback.initCmbSignNetPay(data);

            }
        });

        LoadUrl();
        webview.setWebViewClient(new BridgeWebViewClient(webview) {
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // When CMBKeyboardFunc handles the URL, the WebView does not load it (true is
                // returned). For "mbspay:" links, the launch intent only checks that the package
                // is installed, and a VIEW intent for the link itself is started instead. If the
                // package is absent, nothing opens.
                if (new CMBKeyboardFunc(
                        getActivity()).HandleUrlCall(webview, url)) {
                    if (url
                            .startsWith("mbspay:")) {
                        PackageManager packageManager =
                                getActivity()
                                        .getPackageManager();
                        Intent intent = packageManager
                                .getLaunchIntentForPackage("com.chinamworld.main");
                        if (intent != null) {

                            intent = new Intent(
                                    "android.intent.action.VIEW",
                                    Uri.parse(url));
                            startActivity(intent);
                        }
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onJsAlert(WebView view, String alertUrl,
                                     String message, JsResult result) {
                return super.onJsAlert(view, alertUrl,
                        message, result);
            }
        });
    }

    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }
}
