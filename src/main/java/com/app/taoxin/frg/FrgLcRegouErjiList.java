/*
 * Shows one post's detail: its goods in two-column rows, praise and comment counts, buttons to
 * write a comment, praise, share or view all comments, and a header button to the post's store.
 * loaddata requests the detail, and MWeitaoDetail fills the screen, then sends message 0 to
 * FrgLcRegouList and FrgLcDarenxiu. A praise tap goes through MWeitaoPraise, which requests the
 * detail again so the counts and praise icon refresh. mMWeitao is null until the first detail
 * result, and the store button waits for it.
 */
package com.app.taoxin.frg;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.ViewModelAdapter;
import com.app.taoxin.item.CommentDialogHolder;
import com.app.taoxin.view.DialogHandler;
import com.app.taoxin.view.MiniGoodsPair;
import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MWeitao;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class FrgLcRegouErjiList extends BaseFrg {

    public String title;
    public MPageListView mMPageListView;
    public TextView mTextView_zan, mTextView_pinglun, mTextView_share, clk_mTextView_xiepinglun;
    public String id;
    /**
     * Share payload built once in initView, with a link made of the share URL prefix followed by
     * this post's id.
     */
    private FrontiaSocialShareContent mImageContent = new FrontiaSocialShareContent();
    private FrontiaSocialShare mSocialShare;
    /**
     * Latest detail result; it is null before the first response.
     */
    private MWeitao mMWeitao;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_lc_regou_erji);
        title = getActivity().getIntent().getStringExtra("title");
        id = getActivity().getIntent().getStringExtra("id");
        initView();
        loaddata();
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mTextView_zan = (TextView) findViewById(R.id.mTextView_zan);
        mTextView_pinglun = (TextView) findViewById(R.id.mTextView_pinglun);
        mTextView_share = (TextView) findViewById(R.id.mTextView_share);
        clk_mTextView_xiepinglun = (TextView) findViewById(R.id.clk_mTextView_xiepinglun);


        // Registers a client id for each share target in the social share SDK, and only the WEIXIN
        // entry gets a configured app id.
        mSocialShare = Frontia.getSocialShare();
        mSocialShare.setContext(getContext());
        mSocialShare
                .setClientId(FrontiaAuthorization.MediaType.SINAWEIBO
                        .toString(), "");
        mSocialShare
                .setClientId(FrontiaAuthorization.MediaType.QZONE.toString(), "");
        mSocialShare.setClientId(
                FrontiaAuthorization.MediaType.QQFRIEND.toString(), "");
        mSocialShare
                .setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(),
                        AppConfig.weixinAppId);
        mSocialShare.setClientName(
                FrontiaAuthorization.MediaType.QQFRIEND.toString(), "");

        mImageContent.setTitle("购物生活,快乐有您");
        mImageContent
                .setContent("分享最高可领88元红包，示例海量红包、礼品来袭。示例APP为用户打造一个集合吃住行娱乐购综合服务平台，更多优惠折扣尽在示例APP。");
        // The id is read in create before initView runs, so the link already contains the post id.
        mImageContent.setLinkUrl(AppConfig.shareUrlPrefix + id);


        // This fragment is the click listener for all four buttons, and onClick tells them apart
        // by view id.
        clk_mTextView_xiepinglun.setOnClickListener(this);
        mTextView_zan.setOnClickListener(this);
        mTextView_share.setOnClickListener(this);
        mTextView_pinglun.setOnClickListener(this);
    }

    /**
     * The relative compound-drawable call is newer than some supported API levels, so the lint
     * warning is suppressed.
     */
    @SuppressLint("NewApi")
    public void MWeitaoDetail(ApiResult api) {
        AppConfig.hideKeyboard(getActivity());
        mMWeitao = (MWeitao) api.getData();
        mTextView_zan.setText("" + mMWeitao.praiseCnt);
        mTextView_pinglun.setText("" + mMWeitao.replyCnt);
        // isPraise == 1 shows the highlighted praise icon, and any other value shows the normal
        // one.
        if (mMWeitao.isPraise == 1) {
            mTextView_zan
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.bt_zan_h, 0, 0, 0);
        } else {
            mTextView_zan
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(
                            R.drawable.bt_zan_n, 0, 0, 0);
        }
        // goods are shown two per row
        List<MiniGoodsPair> list = new ArrayList<>();
        // Only even indices start a pair, and each pair takes the next item if there is one, so
        // five goods give rows (0,1), (2,3) and (4 alone).
        for (int i = 0; i < mMWeitao.goods.size(); i++) {
            if (i % 2 == 0) {
                MiniGoodsPair pair = new MiniGoodsPair();
                pair.setFirst(mMWeitao.goods.get(i));
                if (mMWeitao.goods.size() > i + 1) {
                    pair.setSecond(mMWeitao.goods.get(i + 1));
                }
                list.add(pair);
            }
        }
        // The adapter is set only on the first result, so later refreshes after praising update
        // the counts and icon but keep the goods rows from the first load.
        if (mMPageListView.getListAdapter() == null) {
            mMPageListView.setAdapter(new ViewModelAdapter(getContext(), list, mMWeitao.time));
        }
        // The comma-separated target string sends message 0 to both list screens, and
        // FrgLcRegouList reloads its feed when it gets it.
        FrameworkInit.executor.send("FrgLcRegouList,FrgLcDarenxiu", 0, null);
    }

    public void MWeitaoPraise(ApiResult api) {
        // Once the praise request completes, the detail is fetched again so the praise count and
        // icon show the server's state.
        ProtoFactory.createWeitaoDetail().load(getContext(), this, "MWeitaoDetail", id);
    }

    public void loaddata() {
        ProtoFactory.createWeitaoDetail().load(getContext(), this, "MWeitaoDetail", id);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 0:
                // Message 0 refetches the detail, so the same message that this screen sends to
                // the list screens also refreshes this screen when another screen sends it here.
                ProtoFactory.createWeitaoDetail().load(getContext(), this, "MWeitaoDetail", id);
                break;

            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clk_mTextView_xiepinglun) {
            // The dialog view's tag holds its CommentDialogHolder, which receives the created
            // dialog and the post id so it can post the comment.
            View v1 = CommentDialogHolder.create(getContext(), null);
            AppConfig.showDialog(getContext(), v1, new DialogHandler() {

                @Override
                public void handleDialog(Dialog d) {
                    ((CommentDialogHolder) v1.getTag()).setDialog(d, id);
                }
            });
        } else if (v.getId() == R.id.mTextView_zan) {
            ProtoFactory.createWeitaoPraise().load(getContext(), this, "MWeitaoPraise", id);
        } else if (v.getId() == R.id.mTextView_share) {
            // Shows the share panel over the activity's decor view with the prepared content, and
            // results go to ShareListener.
            mSocialShare.show(getActivity().getWindow().getDecorView(), mImageContent,
                    FrontiaSocialShare.FrontiaTheme.DARK, new ShareListener());
        } else if (v.getId() == R.id.mTextView_pinglun) {
            // Opens the full comment list and passes the id under the empty key that
            // FrgLcQuanbuPingjia reads.
            ActivityLauncher.startActivity(getContext(), FrgLcQuanbuPingjia.class, TitleAct.class, "",
                    id);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle(title);
        mHeadlayout.setRightBacgroud(R.drawable.ic_head_home);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View p1) {
                // The store id exists only after the detail has loaded, so taps before that are
                // ignored.
                if (mMWeitao == null) return;
                ActivityLauncher.startActivity(getContext(), FrgStoreDetail.class, TitleAct.class, "mid", mMWeitao.storeId);
            }
        });
    }

    /**
     * Receives the share outcome: cancel and failure are only logged, while success also reports
     * the share through AppConfig.shareDone.
     */
    private class ShareListener implements FrontiaSocialShareListener {

        @Override
        public void onCancel() {
            Log.d("Test", "cancel ");
        }

        @Override
        public void onFailure(int errCode, String arg1) {
            Log.d("Test", "share errCode " + errCode);
        }

        @Override
        public void onSuccess() {
            AppConfig.shareDone(getContext(), "");
            Log.d("Test", "share success");
        }

    }

}
