/*
 * Shows one post, fetched by the "id" intent extra, and lets the user like it, comment on it,
 * share it or open its related store or friend page. create reads the extras, initView binds the
 * views and sets up the share object and its fixed text, then loaddata sends the detail request
 * naming MWeitaoDetail as its callback. MWeitaoDetail stores the result in item, fills the views,
 * chooses the web or native layout by item.type and sends message 0 to the pages named
 * FrgLcRegouList and FrgLcDarenxiu. openRelated and the share button both read item, so they do
 * nothing until the first detail response has arrived.
 */
package com.app.taoxin.frg;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.ActivityImageAdapter;
import com.app.taoxin.item.CommentDialogHolder;
import com.app.taoxin.view.DialogHandler;
import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MWeitao;
import com.daltetia.udowsmap.R;

import java.util.Arrays;

public class FrgLcDarenxiuDetail extends BaseFrg {
    public MImageView mMImageView;
    public MImageView mMImageView_1;
    public TextView mTextView_zan;
    public TextView mTextView_pinglun;
    public TextView mTextView_biaoqian;
    public TextView mTextView_biaoqian_1;
    public TextView mTextView_title_1;
    public TextView mTextView_title;
    public TextView mTextView_title_fu;
    public TextView mTextView_content;
    public TextView mTextView_share;
    public CirleCurr mCirleCurr;
    public ScrollView mScrollView;
    public WebView mWebView;
    public LinearLayout mLinearLayout_guangbo;
    public TextView clk_mTextView_xiepinglun;

    private void initView() {
        mMImageView = (MImageView) findViewById(R.id.mMImageView);
        mLinearLayout_guangbo = (LinearLayout) findViewById(R.id.mLinearLayout_guangbo);
        mScrollView = (ScrollView) findViewById(R.id.mScrollView);
        mMImageView_1 = (MImageView) findViewById(R.id.mMImageView_1);
        mTextView_biaoqian = (TextView) findViewById(R.id.mTextView_biaoqian);
        mTextView_biaoqian_1 = (TextView) findViewById(R.id.mTextView_biaoqian_1);
        mTextView_title_1 = (TextView) findViewById(R.id.mTextView_title_1);
        mWebView = (WebView) findViewById(R.id.mWebView);
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        mTextView_title_fu = (TextView) findViewById(R.id.mTextView_title_fu);
        mCirleCurr = (CirleCurr) findViewById(com.daltetia.psocial.R.id.mCirleCurr);
        mTextView_content = (TextView) findViewById(R.id.mTextView_content);
        mTextView_zan = (TextView) findViewById(R.id.mTextView_zan);
        mTextView_pinglun = (TextView) findViewById(R.id.mTextView_pinglun);
        mTextView_share = (TextView) findViewById(R.id.mTextView_share);
        clk_mTextView_xiepinglun = (TextView)findViewById(R.id.clk_mTextView_xiepinglun);
        // JavaScript is turned on so scripts in the loaded post page can run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Returning true for every URL stops taps on links inside the page from navigating, so the
        // WebView only shows what loadUrl is given.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        // Back key walks the web history before leaving the page
        mWebView.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down event triggers goBack; when there is no history, false is
                // returned so the host handles back as usual.
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    if(keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()){
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
        clk_mTextView_xiepinglun.setOnClickListener(this);
        mTextView_zan.setOnClickListener(this);
        mTextView_share.setOnClickListener(this);
        mTextView_pinglun.setOnClickListener(this);
        // The share object is set up on each view setup; of the share targets, only one gets a
        // configured id, taken from AppConfig.weixinClientId.
        mSocialShare = Frontia.getSocialShare();
        mSocialShare.setContext(getContext());
        mSocialShare.setClientId(FrontiaAuthorization.MediaType.SINAWEIBO.toString(), "");
        mSocialShare.setClientId(FrontiaAuthorization.MediaType.QZONE.toString(), "");
        mSocialShare.setClientId(FrontiaAuthorization.MediaType.QQFRIEND.toString(), "");
        mSocialShare.setClientName(FrontiaAuthorization.MediaType.QQFRIEND.toString(), "");
        mSocialShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(), AppConfig.weixinClientId);

        // The share card's title and text are fixed; only its link changes per post, and that link
        // is set in onClick just before the share sheet opens.
        mImageContent.setTitle("购物生活,快乐有您");
        mImageContent.setContent("分享最高可领88元红包，悦享海量红包、礼品来袭。悦享APP为用户打造一个集合吃住行娱乐购综合服务平台，更多优惠折扣尽在悦享APP。");
        // Tapping the second logo image goes to openRelated.
        mMImageView_1.setOnClickListener(this::openRelated);
    }

    /**
     * Holds the last detail response; it stays null until MWeitaoDetail runs, which is why
     * openRelated and the share branch check it.
     */
    public MWeitao item;
    public String id;
    public String title;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_lc_darenxiu_detail);
        // This id keys the detail, like and comment requests, the comments page and the share
        // link.
        id = getActivity().getIntent().getStringExtra("id");
        title = getActivity().getIntent().getStringExtra("title");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 0:
                // Message 0 refetches the detail with the same call loaddata makes.
                ProtoFactory.createWeitaoDetail().request(getContext(), FrgLcDarenxiuDetail.this, "MWeitaoDetail", id);
                break;
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle(title);
    }

    public void loaddata() {
        ProtoFactory.createWeitaoDetail().request(getContext(), FrgLcDarenxiuDetail.this, "MWeitaoDetail", id);
    }
    private String lable = "";
    @SuppressLint("NewApi")
    public void MWeitaoDetail(ApiResult api) {
        AppConfig.hideKeyboard(getActivity());
        item = (MWeitao) api.getData();
        mMImageView.setObj(item.logo);
        mMImageView_1.setObj(item.logo);
        mTextView_biaoqian.setText(item.name);
        mTextView_title_fu.setText(item.sign);
        mTextView_biaoqian_1.setText(item.name);
        mTextView_content.setText(item.info);
        // The counts are joined to a string first, because passing an int to setText would be read
        // as a resource id.
        mTextView_zan.setText(item.praiseCnt + "");
        mTextView_pinglun.setText(item.replyCnt + "");
        // isPraise equal to 1 picks the highlighted like icon; any other value picks the normal
        // one, placed on the start side of the text.
        mTextView_zan.setCompoundDrawablesRelativeWithIntrinsicBounds(item.isPraise == 1 ? com.daltetia.psocial.R.drawable.bt_zan_h : com.daltetia.psocial.R.drawable.bt_zan_n, 0, 0, 0);
        // Types 0 and 2 treat item.info as a path appended to the server base URL and show it in
        // the WebView; types 1 and 3 show the native scroll view, where item.info is plain text.
        // Any other type leaves the visibility as it was. Every case sets lable to "".
        switch (item.type) {
            case 0:
                mWebView.loadUrl(ServerConfig.getBaseUrl() + item.info);
                mScrollView.setVisibility(View.GONE);
                mLinearLayout_guangbo.setVisibility(View.VISIBLE);
                lable = "";
                break;
            case 1:
                mLinearLayout_guangbo.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
                lable = "";
                break;
            case 2:
                mWebView.loadUrl(ServerConfig.getBaseUrl() + item.info);
                mScrollView.setVisibility(View.GONE);
                mLinearLayout_guangbo.setVisibility(View.VISIBLE);
                lable = "";
                break;
            case 3:
                mLinearLayout_guangbo.setVisibility(View.GONE);
                mScrollView.setVisibility(View.VISIBLE);
                lable = "";
                break;
        }
        // The title is a colored "#lable#" prefix followed by the HTML-escaped title, so markup in
        // the title shows as text; for example "A<b>" becomes "A&lt;b&gt;". String.valueOf turns a
        // null title into the text "null" instead of throwing. The color int is written into the
        // tag as a decimal number.
        mTextView_title.setText(Html.fromHtml("<font color="+getResources().getColor(com.daltetia.ouyu.R.color._A)+">#"+lable+"#</font>" + TextUtils.htmlEncode(String.valueOf(item.title))));

        // item.img is a comma-separated list: "a.jpg,b.jpg" gives two banner pages, while a null
        // or empty value hides the banner.
        if (TextUtils.isEmpty(item.img)) {
            mCirleCurr.setVisibility(View.GONE);
        } else {
            mCirleCurr.setAdapter(new ActivityImageAdapter(getContext(), Arrays.asList(item.img.split(",")), item));
        }
        // Runs on every detail load, including the reload that follows a like.
        FrameworkInit.executor.send("FrgLcRegouList,FrgLcDarenxiu", 0, null);
    }

    /**
     * Nothing in the like response is used; the detail is refetched so the count and icon come
     * from the server.
     */
    public void MWeitaoPraise(ApiResult api) {
        ProtoFactory.createWeitaoDetail().request(getContext(), FrgLcDarenxiuDetail.this, "MWeitaoDetail", id);
    }
    /**
     * Types 1 and 2 open the store page with storeId under the key "mid"; type 3 opens the friend
     * page with storeId under "id"; type 0 and any other type do nothing.
     */
    void openRelated(View v){
        if (item == null) {
            return;
        }
        if(item.type == 1 ||item.type == 2){
            ActivityLauncher.startActivity(getContext(),FrgStoreDetail.class,
                    TitleAct.class,"mid",item.storeId);
        }else if(item.type == 3){
            ActivityLauncher.startActivity(getContext(),FrgTxFriendDetail.class,
                    NoTitleAct.class,"id",item.storeId);
        }
    }

    private FrontiaSocialShare mSocialShare;
    private FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clk_mTextView_xiepinglun) {
            // The comment view is built first; once the dialog exists, its holder, found through
            // the view's tag, receives the dialog and the post id.
            final View commentView = CommentDialogHolder.create(getContext(), null);
            AppConfig.showDialog(getContext(), commentView, new DialogHandler() {
                @Override
                public void handleDialog(Dialog dialog) {
                    ((CommentDialogHolder) commentView.getTag()).setDialog(dialog, id);
                }
            });

        } else if (v.getId() == R.id.mTextView_zan) {
            // The like request names MWeitaoPraise as its callback.
            ProtoFactory.createWeitaoPraise().request(getContext(), FrgLcDarenxiuDetail.this, "MWeitaoPraise", id);

        } else if (v.getId() == R.id.mTextView_share) {
            if (item == null) {
                return;
            }
            // Types 1 and 2 link to the store share URL plus id, and type 3 links to the friend
            // share URL plus id; any other type keeps whatever link the shared content already
            // holds.
            if(item.type == 1||item.type == 2){
                mImageContent.setLinkUrl(AppConfig.shareUrlStore+id);
            }else if(item.type == 3){
                mImageContent.setLinkUrl(AppConfig.shareUrlTxFriend+id);
            }
            mSocialShare.show(getActivity().getWindow().getDecorView(), mImageContent, FrontiaSocialShare.FrontiaTheme.DARK, new ShareListener());
        } else if (v.getId() == R.id.mTextView_pinglun) {
            // Opens the full comments page, passing the post id under an empty key.
            ActivityLauncher.startActivity(getContext(), FrgLcQuanbuPingjia.class,
                    TitleAct.class, "", id
            );
        }
    }

    /**
     * Receives the share sheet's outcome; every case is logged, and only success also calls
     * AppConfig.shareDone.
     */
    private class ShareListener implements FrontiaSocialShareListener {
        @Override
        public void onCancel() {
            Log.d("Test", "cancel ");
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            Log.d("Test", "share errCode " + errCode);
        }

        @Override
        public void onSuccess() {
            AppConfig.shareDone(getContext(),"");
            Log.d("Test", "share success");
        }
    }
}
