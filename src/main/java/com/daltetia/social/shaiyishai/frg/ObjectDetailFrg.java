package com.daltetia.social.shaiyishai.frg;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.mdx.framework.activity.MFragment;
import com.daltetia.social.shaiyishai.util.WebViewHelper;
import com.daltetia.social.shaiyishai.widget.MHeadView;

/**
 * A web page (the "url" extra) under a title bar (the "title" extra): a theme's detail or a promoted link.
 * Tapping an image in the page shows it in the photo viewer; other links open outside.
 */
public class ObjectDetailFrg extends MFragment {

    @Override
    protected void create(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        MHeadView headview = new MHeadView(getActivity());
        String title = getActivity().getIntent().getStringExtra("title");
        headview.setTitle(title == null ? "详情" : title);
        layout.addView(headview);
        WebView webView = new WebView(getContext());
        layout.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        WebViewHelper helper = new WebViewHelper(getActivity(), webView);
        helper.configure();
        helper.setImageClient();
        String url = getActivity().getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
