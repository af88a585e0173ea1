/*
 * Shows the user's return coupons in three tabs, each a radio button tied to its own row source
 * and a request type of 0, 1 or 2. A separate cached request fetches the three counts and writes
 * them into the button labels through the MMyReturnCoupon callback. create reads the title, wires
 * the buttons, starts the count request and checks the first tab, which triggers that tab's list
 * load. Message 1000 repeats both steps.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.app.taoxin.provider.UserReturnCouponListSource;
import com.app.taoxin.provider.ReturnCouponListAltSource;
import com.app.taoxin.provider.ReturnCouponListSource;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MUserReturnCouponList;
import com.daltetia.fx.proto.request.MyReturnCouponApi;
import com.daltetia.ouyu.R;

public class FrgWodeFanxianquan extends BaseFrg {
    public RadioButton rb_wancheng_coupon;
    public RadioButton rb_shenhe_coupon;
    public RadioButton rb_weiyong_coupon;
    public MPageListView mMPageListView;
    /**
     * Kept as a field so updateCouponNum reuses the same count request each time, while each tab
     * loader builds a new list request.
     */
    public MyReturnCouponApi apiMMyReturnCoupon;

    private void findVMethod() {
        rb_weiyong_coupon = (RadioButton) findViewById(R.id.rb_weiyong_coupon);
        rb_shenhe_coupon = (RadioButton) findViewById(R.id.rb_shenhe_coupon);
        rb_wancheng_coupon = (RadioButton) findViewById(R.id.rb_wancheng_coupon);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        // Each listener acts only on the check event and not on the uncheck of the button being
        // left, so one tab switch triggers exactly one load.
        rb_weiyong_coupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    getWeiYongQuan();
                }
            }
        });
        rb_shenhe_coupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    getShenHeQuan();
                }
            }
        });
        rb_wancheng_coupon.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    getWanChengQuan();
                }
            }
        });
    }

    private void initView() {
            findVMethod();
    }

    /**
     * This method's name is passed as a string to execute in updateCouponNum, so the two must
     * match. The labels change only when the code is 0 and data is present, and otherwise they
     * keep their old text.
     */
    public void MMyReturnCoupon(ApiResult mApiResult) {
        if (mApiResult.getCode() == 0 && mApiResult.getData() != null) {
            MUserReturnCouponList m = (MUserReturnCouponList) mApiResult
                    .getData();
            rb_weiyong_coupon.setText("已领取" + " (" + m.getNum + ")");
            rb_shenhe_coupon.setText("审核中" + " (" + m.AuditNum + ")");
            rb_wancheng_coupon.setText("已完成" + " (" + m.completionNum + ")");
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wodefanxianquan);
        title = getActivity().getIntent().getStringExtra("title");
        initView();
        loaddata();
    }

    public void loaddata() {
        apiMMyReturnCoupon = ProtoFactory.createMyReturnCouponApi();
        updateCouponNum();
        // Checking the button fires its listener and loads the first tab, but only if the layout
        // leaves it unchecked, because CompoundButton reports only real state changes.
        rb_weiyong_coupon.setChecked(true);

    }

    @Override
    public void setActionBar(ActionBar mActionBar, final Context context) {
        super.setActionBar(mActionBar, context);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            // Message 1000 refreshes the counts and reloads the checked tab without changing which
            // button is checked.
            case 1000:
                updateCouponNum();
                if (rb_shenhe_coupon.isChecked()) {
                    getShenHeQuan();
                } else if (rb_wancheng_coupon.isChecked()) {
                    getWanChengQuan();
                } else {
                    getWeiYongQuan();
                }
                break;
        }
    }

    public void updateCouponNum() {
        // Caching is switched on with a cache time of 10 before every run, so repeated calls may
        // be answered from the cache instead of a new fetch.
        apiMMyReturnCoupon.setCache(true);
        apiMMyReturnCoupon.setCacheTime(10L);
        apiMMyReturnCoupon.execute(getContext(), this, "MMyReturnCoupon", 0D);
    }

    public void getWeiYongQuan() {
        // The three tab loaders differ only in row source and type: 0 here, 1 for the tab labelled
        // 审核中 and 2 for the tab labelled 已完成. reload then replaces the list contents with the new
        // query.
        mMPageListView.setDataFormat(new ReturnCouponListAltSource());
        mMPageListView.setApiUpdate(ProtoFactory.createMyReturnCouponApi().withType(0D));
        mMPageListView.reload();
    }

    public void getShenHeQuan() {
        mMPageListView.setDataFormat(new UserReturnCouponListSource());
        mMPageListView.setApiUpdate(ProtoFactory.createMyReturnCouponApi().withType(1D));
        mMPageListView.reload();
    }

    public void getWanChengQuan() {
        mMPageListView.setDataFormat(new ReturnCouponListSource());
        mMPageListView.setApiUpdate(ProtoFactory.createMyReturnCouponApi().withType(2D));
        mMPageListView.reload();
    }

}
