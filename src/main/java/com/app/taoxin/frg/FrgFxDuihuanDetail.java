/*
 * Shows one credit-redeemable goods item passed in the intent extra "model" and fills the title,
 * price, stock, credit and image views from it. Clicks are routed in onClick. The redeem button
 * opens ConfirmOrderAct with the goods identifiers, and the details row opens FrgPtDetail on a URL
 * built from the server base URL. MCreditExchange notifies two other screens, dismisses any dialog
 * and requests fresh user info, whose result UserInfo stores globally. MMyAddressList opens the
 * address editor when no default address is found.
 */
package com.app.taoxin.frg;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MUser;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.common.proto.MUserAddressList;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MCreditGoods;
import com.daltetia.shoppingcar.act.ConfirmOrderAct;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;
import com.daltetia.udowsmap.R;

public class FrgFxDuihuanDetail extends BaseFrg {
    /**
     * Dismissed in MCreditExchange only when non-null.
     */
    private Dialog mdialog;
    public MImageView mMImageView;
    public TextView mTextView_title, mTextView_price, mTextView_jifen, tv_kucun;
    public TextView clk_mTextView_chou;
    public RelativeLayout clik_mLinearLayout_chakan;
    /**
     * Set in create from the intent. loaddata, showPhoto and onClick all dereference it, so create
     * must run first.
     */
    public MCreditGoods mMCreditGoods;

    private void initView() {
        mMImageView = (MImageView) findViewById(R.id.mMImageView);
        mTextView_title = (TextView) findViewById(R.id.mTextView_title);
        // Resolved through the com.daltetia.psocial resource class, while the other views use the
        // udowsmap R.
        mTextView_price = (TextView) findViewById(com.daltetia.psocial.R.id.mTextView_price);
        mTextView_jifen = (TextView) findViewById(R.id.mTextView_jifen);
        tv_kucun = (TextView) findViewById(R.id.tv_kucun);
        clik_mLinearLayout_chakan = (RelativeLayout) findViewById(R.id.clik_mLinearLayout_chakan);
        clk_mTextView_chou = (TextView) findViewById(R.id.clk_mTextView_chou);
        // This fragment is the listener for both views. onClick tells them apart by view id.
        clk_mTextView_chou.setOnClickListener(this);
        clik_mLinearLayout_chakan.setOnClickListener(this);
    }

    /**
     * Used as a method reference for the image click. It opens a PhotoShow dialog on the goods
     * image; the clicked view is not used.
     */
    final void showPhoto(View v) {
        new PhotoShow(getContext(), mMCreditGoods.img).show();
    }

    public void MCreditExchange(ApiResult tag) {
        AppConfig.setToken(getContext(), "");
        // Sends code 8 with a null payload, addressed to the string that names FrgWode and
        // FrgFxJifenshangcheng.
        FrameworkInit.executor.send("FrgWode,FrgFxJifenshangcheng", 8, null);
        if (mdialog != null) mdialog.dismiss();
        // Its result arrives in UserInfo, named by the last argument.
        ProtoFactory.createGetUserInfoRequest().request(getContext(), this, "UserInfo");
    }


    /**
     * Takes the first address whose isDefault is 1 and stops there; for flags 0, 1, 1 the scan
     * ends at index 1. An empty list leaves c at 0, so the address editor opens.
     */
    public void MMyAddressList(ApiResult tag) {
        MUserAddressList mUserAddressList = (MUserAddressList) tag.getData();
        MUserAddress address = null;
        // Opens the address editor unless a default address exists
        int c = 0;
        for (int i = 0; i < mUserAddressList.address.size(); i++) {
            if (mUserAddressList.address.get(i).isDefault == 1) {
                address = mUserAddressList.address.get(i);
                c = 1;
                break;
            }
        }
        // Only case 0 does anything: when no default address was found, DeliveryAddressAct is
        // started.
        switch (c) {
            case 0:
                startActivity(new Intent(getActivity(), DeliveryAddressAct.class));
                break;
            case 1:
                break;

            default:
                break;
        }

    }

    public void UserInfo(MUser user, ApiResult t) {
        // The global user is replaced only when a user came back and the result code is 0.
        // Otherwise the previous AppConfig.UserConfig stays.
        if (user != null && t.getCode() == 0) {
            AppConfig.UserConfig = user;
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_duihuan_detail);
        LoadingShow = true;
        // The launching intent must carry a MCreditGoods under "model". If it is missing, this is
        // null and loaddata fails on its first dereference.
        mMCreditGoods = (MCreditGoods) getActivity().getIntent().getSerializableExtra("model");
        initView();
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        super.setActionBar(actionbar, context);
        mHeadlayout.setTitle("");
    }

    public void loaddata() {
        mTextView_title.setText(mMCreditGoods.title);
        // Appending an empty string turns each numeric field into text. Passing a bare int to
        // setText would be read as a resource id instead.
        mTextView_price.setText(mMCreditGoods.price + "");
        tv_kucun.setText(mMCreditGoods.total + "");
        mTextView_jifen.setText(mMCreditGoods.credit + "");
        mMImageView.setObj(mMCreditGoods.img);
        mMImageView.setOnClickListener(this::showPhoto);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clk_mTextView_chou) {
            Intent intent;
            intent = new Intent(getContext(), ConfirmOrderAct.class);
            // The extras have fixed types: isCredit is the double 1.0 and goodNum is the String
            // "1". ConfirmOrderAct must read each one with the matching type.
            intent.putExtra("from", 1);
            intent.putExtra("fid", mMCreditGoods.id);
            intent.putExtra("goods", mMCreditGoods.goodsId);
            intent.putExtra("isCredit", 1d);
            intent.putExtra("guigeId", mMCreditGoods.priceId);
            intent.putExtra("goodNum", "1");
            getContext().startActivity(intent);
        } else if (v.getId() == R.id.clik_mLinearLayout_chakan) {
            // The goods' relative url is appended to ServerConfig.getBaseUrl(), and an empty title
            // is passed.
            ActivityLauncher.startActivity(getContext(), FrgPtDetail.class, TitleAct.class, "url", ServerConfig.getBaseUrl() + mMCreditGoods.url, "title", "");
        }
    }

}
