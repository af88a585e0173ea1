package com.app.taoxin.frg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltetia.common.proto.MScGoods;
import com.daltetia.fx.proto.ProtoFactory;
import com.mdx.framework.server.api.ApiResult;

/**
 * Second page of the goods detail pager (FrgGoodsDetail): the goods' picture-and-text page, the web page
 * at the goods' url. The goods id comes in through the constructor, like FrgGoods.
 */
@SuppressLint("ValidFragment")
public class FrgGoodsWebview extends BaseFrg {
    private String mid;
    private WebView webView;

    public FrgGoodsWebview(String mid) {
        this.mid = mid;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        webView = new WebView(getContext());
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        ProtoFactory.createGoodsDetailRequest().load(getActivity(), this, "GoodsDetail", mid);
    }

    public void GoodsDetail(MScGoods goods, ApiResult result) {
        if (goods != null && result.getCode() == 0 && !TextUtils.isEmpty(goods.url)) {
            webView.loadUrl(goods.url);
        }
    }
}
