/*
 * Shows the payment amount for a scanned QR payment. It reads the scanned text from the host
 * activity's "info" extra, sends it to the server, and fills in the store name, price, total and
 * payment method from the reply. The coupon and red-packet rows appear only when the reply has a
 * non-empty value for them. When the screen is created it clears AppConfig.qrPayPending, and when
 * it is destroyed it sends message 1001 to FrgPayCode.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MV2QrUserPayInfo;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class FrgClFkjer extends BaseFrg {
    public TextView fkjer_tv_name, fkjer_tv_price, fkjer_tv_price_a, fkjer_tv_fkfshi;
    public LinearLayout fkjer_llayout_yhui;
    public RelativeLayout fkjer_relayout_hbao, fkjer_relayout_yhq;
    public Button fkjer_btn_qding;
    public TextView fkjer_tv_price_hbao, fkjer_tv_price_yhq;
    /**
     * Replaced in create by the intent extra, so it is null if the activity was started without
     * "info".
     */
    private String strQr = "";

    private void findVMethod() {
        fkjer_tv_name = (TextView) findViewById(R.id.fkjer_tv_name);
        fkjer_tv_price = (TextView) findViewById(R.id.fkjer_tv_price);
        fkjer_tv_price_a = (TextView) findViewById(R.id.fkjer_tv_price_a);
        fkjer_llayout_yhui = (LinearLayout) findViewById(R.id.fkjer_llayout_yhui);
        fkjer_tv_fkfshi = (TextView) findViewById(R.id.fkjer_tv_fkfshi);
        fkjer_tv_price_hbao = (TextView) findViewById(R.id.fkjer_tv_price_hbao);
        fkjer_tv_price_yhq = (TextView) findViewById(R.id.fkjer_tv_price_yhq);
        fkjer_btn_qding = (Button) findViewById(R.id.fkjer_btn_qding);
        fkjer_relayout_yhq = (RelativeLayout) findViewById(R.id.fkjer_relayout_yhq);
        fkjer_relayout_hbao = (RelativeLayout) findViewById(R.id.fkjer_relayout_hbao);
        fkjer_btn_qding.setOnClickListener(ActivityLauncher.clickListener(this));
        LoadingShow = true;

    }

    private void initView() {
        findVMethod();
    }


    /**
     * On code 0 copies the reply into the views; any other code leaves the layout's default text
     * and visibility.
     */
    public void V2UserQrPayInfo(ApiResult api) {
        if (api.getCode() == 0) {
            MV2QrUserPayInfo item = (MV2QrUserPayInfo) api.getData();
            fkjer_tv_name.setText(item.storename);
            fkjer_tv_price.setText(item.price);
            fkjer_tv_price_a.setText(item.total);
            fkjer_tv_fkfshi.setText(item.paytype);
            // A null or empty coupon hides its row; for example coupon "" sets GONE, and "5" shows
            // the row with text 5. The red-packet row below follows the same rule.
            if (item.coupon == null || item.coupon.equals("")) {
                fkjer_relayout_yhq.setVisibility(View.GONE);
            } else {
                fkjer_relayout_yhq.setVisibility(View.VISIBLE);
                fkjer_tv_price_yhq.setText(item.coupon);
            }
            if (item.redpack == null || item.redpack.equals("")) {
                fkjer_relayout_hbao.setVisibility(View.GONE);
            } else {
                fkjer_relayout_hbao.setVisibility(View.VISIBLE);
                fkjer_tv_price_hbao.setText(item.redpack);
            }
        }
    }

    /**
     * Sends the scanned QR text; the reply reaches V2UserQrPayInfo by that method name.
     */
    public void loaddata() {
        ProtoFactory.createUserQrPayInfo().send(getActivity(), this, "V2UserQrPayInfo", strQr);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_fkjer);
        // Read before loaddata because the request sends strQr.
        strQr = getActivity().getIntent().getStringExtra("info");
        initView();
        loaddata();
        // Cleared after the request has been sent, whether or not it later succeeds.
        AppConfig.qrPayPending = false;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();

    }

    /**
     * Sends message 1001 with an empty payload to FrgPayCode each time this screen is destroyed,
     * including after the Done button finishes the activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        FrameworkInit.executor.send("FrgPayCode", 1001, "");
    }

    /**
     * The right-hand Done button finishes the host activity, which in turn destroys this fragment
     * and triggers the message in onDestroy.
     */
    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("付款金额");
        mHeadlayout.setRText("完成");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                getActivity().finish();
            }
        });
    }
}
