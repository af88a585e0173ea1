/*
 * Shows one free-trial item fetched by the "mid" id from the launching intent, and lets the user
 * apply for it or open its store or goods page. create reads mid and from, then requests the
 * detail; TryCenter fills the views and keeps the result in data. What the state button does is
 * decided by its own text, which TryCenter sets from isApply and from; MTryCenterApply shows a
 * toast and requests the detail again to refresh that text.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MTyrCenterDetail;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

/**
 * 免费试用详情
 *
 */
public class FrgTxTryoutDetail extends BaseFrg {
    private String mid;
    private int from;
    public MImageView iv_img;
    public TextView tv_title;
    public TextView tv_num;
    public TextView tv_price;
    public TextView tv_people;
    public TextView clktv_store;
    public TextView clktv_detail;
    public Button btn_state;
    /**
     * Null until the first successful TryCenter response, which is why the store and detail taps
     * check it.
     */
    private MTyrCenterDetail data;

    private void initView() {
        iv_img = (MImageView) findViewById(R.id.iv_img);
        tv_title = (TextView) findViewById(com.daltetia.ouyu.R.id.tv_title);
        tv_num = (TextView) findViewById(R.id.tv_num);
        tv_people = (TextView) findViewById(2131757186);
        tv_price = (TextView) findViewById(R.id.tv_price);
        clktv_store = (TextView) findViewById(2131757187);
        clktv_detail = (TextView) findViewById(2131757188);
        btn_state = (Button) findViewById(2131757189);
        clktv_store.setOnClickListener(this);
        clktv_detail.setOnClickListener(this);
        btn_state.setOnClickListener(this);

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(2130969086);
        mid = getActivity().getIntent().getStringExtra("mid");
        // Bundle.getInt returns 0 when "from" is absent, and 0 selects no button text in
        // TryCenter.
        from = getActivity().getIntent().getExtras().getInt("from");
        LoadingShow = true;
        initView();
        loaddata();
    }

    public void loaddata() {
        ProtoFactory.createTryCenterDetailApi().sendRequest(getActivity(), this, "TryCenter", mid);
    }

    @Override
    public void setActionBar(ActionBar mHeadlayout, Context ctx) {
        super.setActionBar(mHeadlayout, ctx);
        this.mHeadlayout.setTitle("试用详情");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == 2131757187 && data != null) {
            ActivityLauncher.startActivity(getContext(),
                    FrgStoreDetail.class, TitleAct.class, "mid", data.storeId);
        } else if (v.getId() == 2131757188 && data != null) {
            ActivityLauncher.startActivity(getContext(),
                    FrgGoodsDetail.class, TitleAct.class, "mid", data.goodsId);
        } else if (v.getId() == 2131757189) {
            // Example: from = 2 with isApply = 0 gives the label "即将开始", which matches neither
            // text here, so tapping does nothing.
            if (btn_state.getText().toString().equals("免费试用")) {//免费试用,申请
                ProtoFactory.createTryCenterApplyApi().sendRequest(getContext(), this, "MTryCenterApply", mid);
            } else if (btn_state.getText().toString().equals("已申请，进店逛逛")) {
                ActivityLauncher.startActivity(getContext(),
                        FrgStoreDetail.class, TitleAct.class, "mid", data.storeId);
            }
        }
    }

    public void MTryCenterApply(ApiResult b) {
        ActivityLauncher.showToast((CharSequence) "申请成功", getContext());
        // Fetching the detail again lets TryCenter switch the button to the applied text once
        // isApply comes back non-zero.
        ProtoFactory.createTryCenterDetailApi().sendRequest(getActivity(), this, "TryCenter", mid);
    }

    public void TryCenter(MTyrCenterDetail d, ApiResult b) {
        // Any other result leaves the views and data as they were.
        if (d != null & b.getCode() == 0) {
            data = d;
            iv_img.setObj(d.img);
            tv_title.setText(d.title);
            tv_num.setText("" + d.total);
            // The price follows a ¥ sign with no formatting, exactly as Java's string conversion
            // renders it.
            tv_price.setText("￥" + d.price);
            tv_people.setText(d.apply + "人申请");
            clktv_store.setText(d.storeName);
            // Before applying, from picks the label: 1 gives the apply text that onClick acts on,
            // 2 and 3 give labels it ignores, and other values keep the layout's text.
            if (d.isApply == 0) {//未申请
                switch (from) {
                    case 1:
                        btn_state.setText("免费试用");
                        break;
                    case 2:
                        btn_state.setText("即将开始");
                        break;
                    case 3:
                        btn_state.setText("已结束");
                        break;
                    default:
                        break;
                }
            } else {//已申请
                btn_state.setText("已申请，进店逛逛");
            }
        }
    }
}
