/*
 * Hosts a BridgeWebView for calls between the page and Java. onCreate inflates activity_main, then
 * initViews binds the web views and the demo button, enables JavaScript, turns off saving of form
 * data and passwords and disables zoom. It also registers a handler named initCmbSignNetPay that
 * logs what the page sends. Pressing the demo button loads demo.html from the app's assets into
 * the bridge view.
 */
package com.app.taoxin.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.app.taoxin.jsbridge.BridgeHandler;
import com.app.taoxin.jsbridge.BridgeMessage;
import com.app.taoxin.jsbridge.BridgeWebView;
import com.daltetia.ouyu.R;

public class MainActivity extends AppCompatActivity {

    private Handler handler = new android.os.Handler();
    public BridgeWebView bridgeWebView;
    private Button demoButton;
    public WebView webView;

    private void loadDemoPage(View v) {

        bridgeWebView.loadUrl("file:///android_asset/demo.html");

    }


    private void initViews() {
        bridgeWebView = (BridgeWebView) findViewById(R.id.web_view);
        webView = (WebView)findViewById(R.id.webview);
        demoButton = (Button) findViewById(R.id.demo_button);
        WebSettings webSettings = bridgeWebView.getSettings();
        // JavaScript must be on for the page's script to reach the handler registered below.
        webSettings.setJavaScriptEnabled(true); // 支持js

        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false); // 取消密码提示
        webSettings.setSupportZoom(false); // 屏蔽放大缩小

        demoButton.setOnClickListener(v -> loadDemoPage(v));

        /**--- BridgeWebView 注册 handler，接收 web 端的调用 ----**/
        bridgeWebView.registerHandler("initCmbSignNetPay", new BridgeHandler() {
            @Override
            public void handle(String response, BridgeMessage data) {
                Log.i("test",""+response);
            }
        });


    }


    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViews must run after setContentView, because its findViewById calls read this
        // layout.
        setContentView(com.daltetia.psocial.R.layout.activity_main);

        initViews();


    }


}
