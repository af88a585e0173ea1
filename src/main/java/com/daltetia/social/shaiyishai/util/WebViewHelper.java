/*
 * Sets up a WebView for in-app pages. configure turns on JavaScript and zoom, picks a default zoom
 * from the screen density and, each time a load completes, injects a script that makes an image
 * click navigate to "image:" plus the image address. One of two clients then decides navigation.
 * setDefaultClient lets the WebView load every URL itself. setImageClient shows images in a
 * PhotoShow dialog and hands web, phone, SMS and mail links to other apps, so the injected image
 * links open the viewer only while setImageClient's client is set.
 */
package com.daltetia.social.shaiyishai.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.mdx.framework.dialog.PhotoShow;

import java.util.Locale;

/**
 * 网页的帮助类
 */
public class WebViewHelper {
    private WebView webView;
    private Activity activity;

    public WebViewHelper(Activity activity, WebView webView) {
        this.webView = webView;
        this.activity = activity;
    }

    /**
     * Runs when progress reaches 100; running it again only reassigns the same onclick handlers.
     */
    private void injectImageScript() {
        // 点击网页中的图片时跳转到以 image: 开头的地址
        webView.loadUrl("javascript:(function(){"
                + "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{"
                + "    objs[i].onclick=function() "
                + "{" + "           window.location.href=\"image:\"+this.src;       "
                + "}  " + "}" + "})()");
        // After each completed load, a listener that is present learns whether the WebView can go
        // back.
        if (listener != null) {
            listener.onBackStateChanged(webView.canGoBack());
        }
    }

    public void configure() {
        WebSettings setting = webView.getSettings();
        setting.setSaveFormData(false);
        setting.setJavaScriptEnabled(true);
        setting.setSupportZoom(true);
        setting.setLoadsImagesAutomatically(true);
        setting.setUseWideViewPort(true);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Densities without a case keep the WebView's default zoom.
        switch (dm.densityDpi) {
            case 240:
                setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
            case 160:
                setting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
                break;
            case 120:
                setting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
                break;
            case 320:
            case 213:
                setting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
                break;
            default:
                break;
        }
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    injectImageScript();
                }
            }
        });
    }

    public void setDefaultClient() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself.
                return false;
            }
        });
    }

    private String baseUrl = "";
    private PhotoShow photoShow;

    public void setImageClient() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Checked first, so an http address ending in .jpg opens the viewer rather than
                // the browser.
                if (url
                        .startsWith("image:")
                        || url.endsWith(".jpg")
                        || url.endsWith(".png")
                        || url.endsWith(".gif")
                        || url
                        .endsWith(".bmp")) {
                    // Keeps a single viewer open; a new image closes the previous one.
                    if (photoShow != null && photoShow.isShowing()) {
                        photoShow.dismiss();
                    }
                    // When baseUrl is non-empty, the viewer gets it along with the image address
                    // stripped of "image:"; otherwise it gets the address alone.
                    if (!TextUtils.isEmpty(baseUrl)) {
                        photoShow = new PhotoShow(activity, baseUrl, url.replace(
                                "image:", ""));
                    } else {
                        photoShow = new PhotoShow(activity, url.replace("image:", ""));
                    }
                    photoShow.show();
                    return true;
                }

                //如果是以http开头的网页则调用外部的浏览器
                if (url.toUpperCase(Locale.ENGLISH).startsWith("HTTP")) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(url);
                    intent.setData(content_url);
                    activity.startActivity(intent);
                    return true;
                }
                //如果url为电话号码，打开拨号界面并填入号码
                if (url.toUpperCase(Locale.ENGLISH).startsWith("TEL:")
                        && !url.toUpperCase(Locale.ENGLISH).startsWith("HTTP")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                    activity.startActivity(intent);
                }
                //如果是短信
                if (url.toUpperCase(Locale.ENGLISH).startsWith("SMS:")
                        && !url.toUpperCase(Locale.ENGLISH).startsWith("HTTP")) {
                    // Rewrites "sms:" to "smsto:", the scheme the send intent uses for a text
                    // message.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url.replace("sms:", "smsto:")));
                    activity.startActivity(intent);
                }
                //如果是邮箱
                if (url.toUpperCase(Locale.ENGLISH).startsWith("MAILTO:")
                        && !url.toUpperCase(Locale.ENGLISH).startsWith("HTTP")) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    activity.startActivity(intent);
                }
                // Unmatched schemes also reach this true, so the WebView never navigates on its
                // own while this client is set.
                return true;
            }
        });
    }

    /**
     * Notified from injectImageScript with the WebView's canGoBack state.
     */
    private BackStateListener listener;

    public interface BackStateListener {
        public void onBackStateChanged(boolean canBack);
    }
}
