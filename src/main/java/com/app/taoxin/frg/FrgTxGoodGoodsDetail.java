/*
 * Shows one recommended good, loaded by the "mid" id read from the launching intent.
 * GoodGoodsDetail fills the image, price, title, info and praise count, adds one GoodsMiniHolder2
 * view per mini item to the grid, and picks the praise and collect icons from isPraise and
 * isCollect. Collect and praise taps send a request only when a user id is set and otherwise open
 * login. Their callbacks switch the icon by the returned code, 0 or 1. After a praise response, a
 * message tells the FrgTxGoodGoods screen to reload its list.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.item.GoodsMiniHolder2;
import com.daltetia.psocial.view.FixGridLayout;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.lcwh.proto.MGoodGoodsDetail;
import com.daltetia.psocial.R;

public class FrgTxGoodGoodsDetail extends BaseFrg {

    /**
     * Goods id from the "mid" intent extra, used for the detail, collect and praise requests.
     */
    private String mid;
    public MImageView iv_goods;
    public TextView tv_price;
    public TextView tv_title;
    public TextView tv_info;
    public TextView clktv_zan;
    public ImageButton ibtn_share;
    public ImageButton ibtn_collect;
    public Button btn_detail;
    public FixGridLayout gv_like;
    /**
     * Last detail response, or null if none arrived; btn_detail reads its goodsId.
     */
    private MGoodGoodsDetail data;

    private void initView() {
        iv_goods = (MImageView) findViewById(R.id.iv_goods);
        tv_price = (TextView) findViewById(R.id.tv_price);
        tv_title = (TextView) findViewById(com.daltetia.ouyu.R.id.tv_title);
        tv_info = (TextView) findViewById(R.id.tv_info);
        clktv_zan = (TextView) findViewById(R.id.clktv_zan);
        ibtn_share = (ImageButton) findViewById(R.id.ibtn_share);
        ibtn_collect = (ImageButton) findViewById(R.id.ibtn_collect);
        btn_detail = (Button) findViewById(R.id.btn_detail);
        gv_like = (FixGridLayout) findViewById(R.id.gv_like);
        gv_like.setDividerCol(10);
        gv_like.setDividerLine(18);
        clktv_zan.setOnClickListener(this);
        btn_detail.setOnClickListener(this);
        ibtn_collect.setOnClickListener(this);
        ibtn_share.setOnClickListener(this);
    }

    /**
     * Return code 0 shows the not-collected icon and 1 the collected one; other codes leave the
     * icon unchanged.
     */
    public void GoodGoodsCollect(MRet mRet, ApiResult api) {
        if (mRet != null && api.getCode() == 0) {
            if (mRet.code == 0) {
                ibtn_collect.setBackgroundResource(R.drawable.bt_collection_n);
            } else if (mRet.code == 1) {
                ibtn_collect.setBackgroundResource(R.drawable.bt_collection_h);
            }
        }
    }

    public void GoodGoodsDetail(MGoodGoodsDetail data, ApiResult api) {
        // Stored before the null check, so a failed response also replaces the previous data.
        this.data = data;
        LoadingShow = false;
        if (data == null || api.getCode() != 0) return;
        iv_goods.setObj(data.imgs);
        tv_price.setText(data.price);
        tv_title.setText(data.title);
        tv_info.setText(data.info);
        // The empty-string prefix turns the count into text; passing an int to setText would be
        // read as a resource id.
        clktv_zan.setText("" + data.praiseCnt);
        for (int i = 0; i < data.mini.size(); i++) {
            View view = GoodsMiniHolder2.create(getContext(), null);
            GoodsMiniHolder2 holder = (GoodsMiniHolder2) view.getTag();
            holder.bindGoods(data.mini.get(i));
            gv_like.addView(view);
        }

        // 0 shows the unpraised icon and 1 the praised one; any other value keeps the current
        // icon.
        switch (data.isPraise) {
            case 0:
                clktv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bt_zan_n, 0, 0, 0);
                break;
            case 1:
                clktv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bt_zan_h, 0, 0, 0);
                break;
        }
        switch (data.isCollect) {
            case 0:
                ibtn_collect.setBackgroundResource(R.drawable.bt_collection_n);
                break;
            case 1:
                ibtn_collect.setBackgroundResource(R.drawable.bt_collection_h);
                break;
        }
    }

    public void GoodGoodsPraise(MRet mRet, ApiResult api) {
        if (mRet != null && api.getCode() == 0) {
            if (mRet.code == 0) {
                clktv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bt_zan_n, 0, 0, 0);
            } else if (mRet.code == 1) {
                clktv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.bt_zan_h, 0, 0, 0);
            }
            // The praise count text is replaced by the message returned with the result.
            clktv_zan.setText(mRet.msg + "");
        }
        // Sent whether or not the praise succeeded; FrgTxGoodGoods handles message 0 by reloading
        // its paged list.
        FrameworkInit.executor.send("FrgTxGoodGoods", 0, null);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_good_detail);
        // Read before loaddata, which sends this id with the detail request.
        mid = getActivity().getIntent().getStringExtra("mid");

        initView();
        loaddata();
    }

    public void loaddata() {
        ProtoFactory.createGoodGoodsDetail().load(getActivity(), this,
                "GoodGoodsDetail", mid);
        LoadingShow = true;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_detail://详情
                // Ignores taps before details arrive, since goodsId comes from the response.
                if (data == null) break;
                ActivityLauncher.startActivity(getContext(), FrgGoodsDetail.class, TitleAct.class, "mid", data.goodsId);
                break;
            case R.id.ibtn_share://分享
                AppConfig.share(getContext(), AppConfig.shareUrl, "我在使用云杉软件，找了半天，怎么没有你？赶紧下载吧！");
                break;
            case R.id.ibtn_collect://收藏
                if (!TextUtils.isEmpty(AppConfig.userId)) {
                    ProtoFactory.createGoodGoodsCollect().load(getActivity(), this,
                            "GoodGoodsCollect", mid);
                    // Returns after sending the request; without a user id the case falls through
                    // to the login screen.
                    return;
                }
                AppConfig.toLogin(getContext());
                break;
            case R.id.clktv_zan://点赞
                if (!TextUtils.isEmpty(AppConfig.userId)) {
                    ProtoFactory.createGoodGoodsPraise().load(getActivity(), this, "GoodGoodsPraise", mid);
                    return;
                }
                AppConfig.toLogin(getContext());
                break;
            default:
                break;

        }
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("有好货");
    }
}
