/*
 * Shows a store's profile (logo, name, description and address) with actions to collect or
 * uncollect the store, open a route to it, open its QR code screen and apply for its VIP card. The
 * store id comes from the activity intent as "mid". create finds the views, wires the collect and
 * address clicks, then requests the store detail. Each request names a public method of this class
 * ("StoreDetail", "addCollect", "deleteCollect", "MAddVipCardApply") as its reply handler. The
 * detail reply fills mStore and isCollect, which the click handlers then read; the QR and VIP
 * buttons get listeners only after that reply succeeds.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.MStore;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.AddVipCardApply;
import com.daltetia.psocial.R;
import com.daltetia.udowsmap.activity.ActivityRoute;

public class FrgStoreJianjie extends BaseFrg {

    private MStore mStore;
    private String mid;
    public MImageView iv_logo;
    public RelativeLayout lin_logo;
    public TextView tv_store_name;
    public Button btn_collect;
    public TextView tv_info;
    public TextView tv_address;
    public ImageView right;
    public RelativeLayout clkrel_address;
    public RelativeLayout clkrel_ewm;
    public Button btn_apply_vip_card;
    private LinearLayout ll_vipcard_apply;

    /*
     * 是否收藏  int  0无此记录  1已收藏
     * */
    private int isCollect = -1;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_storejianjie);
        LoadingShow = true;
        findVMethod();
        initView();
        // Runs after initView, so the listeners are in place before the detail reply can fill the
        // views.
        loaddata();
    }

    private void findVMethod() {
        iv_logo = (MImageView) this.findViewById(R.id.iv_logo);
        lin_logo = (RelativeLayout) this.findViewById(R.id.lin_logo);
        tv_store_name = (TextView) this.findViewById(R.id.tv_store_name);
        btn_collect = (Button) this.findViewById(R.id.btn_collect);
        tv_info = (TextView) this.findViewById(R.id.tv_info);
        tv_address = (TextView) this.findViewById(R.id.tv_address);
        right = (ImageView) this.findViewById(com.daltetia.ouyu.R.id.right);
        clkrel_address = (RelativeLayout) this.findViewById(R.id.clkrel_address);
        clkrel_ewm = (RelativeLayout) this.findViewById(R.id.clkrel_ewm);
        btn_apply_vip_card = (Button) this.findViewById(R.id.btn_apply_vip_card);
        this.ll_vipcard_apply = (LinearLayout) this.findViewById(R.id.ll_vipcard_apply);
    }

    private void initView() {
        iv_logo = (MImageView) this.findViewById(R.id.iv_logo);
        tv_store_name = (TextView) this.findViewById(R.id.tv_store_name);
        btn_collect = (Button) this.findViewById(R.id.btn_collect);
        tv_info = (TextView) this.findViewById(R.id.tv_info);
        clkrel_address = (RelativeLayout) this.findViewById(R.id.clkrel_address);
        tv_address = (TextView) this.findViewById(R.id.tv_address);
        clkrel_ewm = (RelativeLayout) this.findViewById(R.id.clkrel_ewm);
        ll_vipcard_apply = (LinearLayout) this.findViewById(R.id.ll_vipcard_apply);

        iv_logo.setCircle(true);
        btn_collect.setOnClickListener(this);
        clkrel_address.setOnClickListener(this);
    }

    public void loaddata() {
        // Kept in the field because the collect and uncollect requests reuse it; if the intent has
        // no "mid" extra, getStringExtra returns null and that null is what the requests pass.
        mid = getActivity().getIntent().getStringExtra("mid");

        getStoreDetail(mid);
        // Built once here and reused by every VIP card apply tap, which only becomes possible
        // after a successful StoreDetail reply sets the button listener.
        apiMAddVipCardApply = ProtoFactory.createAddVipCardApply();

    }

    private void getStoreDetail(String mid) {
        ProtoFactory.createStoreDetailApi().sendRequest(getActivity(), this, "StoreDetail", mid);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_collect) {
            // Collecting needs a signed-in user: with an empty user id the login screen opens and
            // no request is sent.
            if (AppConfig.isEmpty(AppConfig.userId)) {
                AppConfig.toLogin(getContext());
                return;
            }
            // Chooses the request from the last known state: 0 sends an add, 1 sends a delete, and
            // any other value, such as the initial -1, does nothing.
            switch (isCollect) {
                case 0:
                    getaddCollect(mid);
                    break;
                case 1:
                    getdeleteCollect(mid);
                    break;
            }
        } else if (v.getId() == R.id.clkrel_address && mStore != null) {
            Intent intent = new Intent(getContext(), ActivityRoute.class);
            intent.putExtra("storename", mStore.title);
            // Uses the address text on screen, which StoreDetail set from store.address.
            intent.putExtra("storeinfo", tv_address.getText().toString());
            intent.putExtra("storelat", mStore.lat);
            intent.putExtra("storelog", mStore.lng);
            getContext().startActivity(intent);
        }
    }

    private void getaddCollect(String mid) {
        // Same call as the delete request except for the final argument, 1d here and 2d there; the
        // reply goes to addCollect.
        ProtoFactory.createEditCollect().sendRequest(getActivity(), this, "addCollect", 2d, mid, 1d);
    }

    private void getdeleteCollect(String mid) {
        ProtoFactory.createEditCollect().sendRequest(getActivity(), this, "deleteCollect", 2d, mid, 2d);
    }

    /**
     * A null store or a non-zero result code leaves the views, isCollect and mStore as they were.
     */
    public void StoreDetail(MStore store, ApiResult apiResult) {
        if (store != null && apiResult.getCode() == 0 ) {
            mStore = store;
            iv_logo.setObj(store.logo);
            tv_store_name.setText(store.title);
            tv_info.setText(store.remark);
            tv_address.setText(store.address);
            isCollect = store.isCollect;
            // Only 0 and 1 change the label; any other value keeps the layout's text but is still
            // copied to isCollect, where the click handler ignores it too.
            switch (store.isCollect) {
                case 0:
                    btn_collect.setText("收藏");
                    break;
                case 1:
                    btn_collect.setText("已收藏");
                    break;
            }
            // Set here rather than in initView so the QR screen and the VIP request always have a
            // loaded store; a later successful reply replaces these listeners with ones bound to
            // the newer store.
            clkrel_ewm.setOnClickListener(v -> openQrCode(store, v));

            btn_apply_vip_card.setOnClickListener(v -> applyVipCard(v));
        }
    }

    /**
     * Label and isCollect change only on success, so a failed add leaves the state at 0 and the
     * next tap sends the add again.
     */
    public void addCollect(MRet ret, ApiResult apiResult) {
        if (ret != null && apiResult.getCode() == 0 ) {
            ActivityLauncher.showToast("收藏商家成功", getContext());
            btn_collect.setText("已收藏");
            isCollect = 1;
        }
    }

    public void deleteCollect(MRet ret, ApiResult apiResult) {
        if (ret != null && apiResult.getCode() == 0 ) {
            ActivityLauncher.showToast("取消收藏商家成功", getContext());
            btn_collect.setText("收藏");
            isCollect = 0;
        }
    }

    private AddVipCardApply apiMAddVipCardApply;

    final void applyVipCard(View v) {
        apiMAddVipCardApply
                .sendRequest(getContext(), this, "MAddVipCardApply", mStore.id);
    }

    /**
     * Shows a toast either way; success needs both a zero code and non-null data, so a zero-code
     * reply without data counts as a failure.
     */
    public void MAddVipCardApply(ApiResult api) {
        String msg;
        if (api.getCode() == 0 && api.getData() != null) {
            MRet ret = (MRet) api.getData();
            msg = "申请成功";
        } else {
            msg = "申请失败";
        }
        ActivityLauncher.showToast(msg, getContext());
    }

    final void openQrCode(MStore store, View v) {
        // Passes the store's title, logo and qrMsg as the extras "title", "img" and "url" to
        // FrgErweima hosted in a TitleAct.
        ActivityLauncher.startActivity(getContext(), FrgErweima.class, TitleAct.class, "title", store.title, "img", store.logo, "url", store.qrMsg);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // A custom header view is added to the action bar, with its back button bound to the
        // hosting activity.
        Headlayout headlayout = new Headlayout(getContext());
        actionBar.addView(headlayout);
        headlayout.bindBackListener(getActivity());
        headlayout.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
        headlayout.setTitle("商家简介");
    }
}
