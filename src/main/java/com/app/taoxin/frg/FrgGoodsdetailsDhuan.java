/*
 * Shows one exchangeable goods item and starts its redemption. create reads mid, from, gid and
 * isguanying from the launching intent, binds the views, then asks the server for the goods detail
 * by gid. The reply arrives in V2MStoreUnionCouponGoodsDetai, which fills the text, the web detail
 * and the image banner, and stores the record in rent. The redeem button then opens FrgGoosduihuan
 * directly, or first shows a coupon-picking overlay. That choice depends on isGuanying and on the
 * static FrgFoliquanlist.couponId.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.adapter.TagAdapter;
import com.app.taoxin.provider.UnionCouponDetailProvider;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.MStoreUnionCouponGoods;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyulib.R;

import java.util.ArrayList;
import java.util.List;

public class FrgGoodsdetailsDhuan extends com.app.taoxin.frg.BaseFrg {

    public WebView goodsdetailsdh_webv_details;
    /**
     * Goods record from the detail reply; it stays null until V2MStoreUnionCouponGoodsDetai
     * succeeds, so code that opens the redemption screen must check it first.
     */
    MStoreUnionCouponGoods rent;
    /**
     * Intent extra "from"; only the value 1 hides the redeem button, and a missing extra defaults
     * to 0.
     */
    private int from;
    public TextView goodsdetailsdu_tv_title;
    public TextView goodsdetailsdh_tv_storename;
    public TextView goodsdetailsdh_tv_dhnum;
    public TextView goodsdetailsdh_tv_sming;
    public Headlayout head;
    public CirleCurr goodsdetailsdh_cirlecurr;
    public Button goodsdetailsdh_btn_dhuan;
    public TextView goodsdetailsdh_tv_price;
    public RelativeLayout goodsdetailsdh_relayout_dhuan;

    public LinearLayout goodsdetailsdh_llayout;
    public TextView goodsdetailsdh_tv_bg;
    public MPageListView goodsdetailsdh_mlistv_quan;
    public Button goodsdetailsdh_btn_gbi;
    private String mid;
    private String gid;
    /**
     * Tracks whether the coupon overlay (goodsdetailsdh_llayout) is open, so the redeem button can
     * toggle it.
     */
    private boolean isShow = false;
    /**
     * Intent extra "isguanying"; only the exact value 1 skips coupon selection in onClick, and a
     * missing extra gives 0.
     */
    private double isGuanying;

    /**
     * Must run after setContentView, because it looks up views. It also reads from, so create has
     * to read the intent extras before calling it.
     */
    private void findVMethod() {
        head = (Headlayout) findViewById(R.id.head);
        goodsdetailsdh_cirlecurr = (CirleCurr) findViewById(R.id.goodsdetailsdh_cirlecurr);
        goodsdetailsdu_tv_title = (TextView) findViewById(R.id.goodsdetailsdu_tv_title);
        goodsdetailsdh_tv_storename = (TextView) findViewById(R.id.goodsdetailsdh_tv_storename);
        goodsdetailsdh_tv_dhnum = (TextView) findViewById(R.id.goodsdetailsdh_tv_dhnum);
        goodsdetailsdh_tv_sming = (TextView) findViewById(R.id.goodsdetailsdh_tv_sming);
        goodsdetailsdh_webv_details = (WebView) findViewById(R.id.goodsdetailsdh_webv_details);
        goodsdetailsdh_tv_price = (TextView) findViewById(R.id.goodsdetailsdh_tv_price);
        goodsdetailsdh_relayout_dhuan = (RelativeLayout) findViewById(R.id.goodsdetailsdh_relayout_dhuan);
        goodsdetailsdh_btn_dhuan = (Button) findViewById(R.id.goodsdetailsdh_btn_dhuan);

        goodsdetailsdh_llayout = (LinearLayout) findViewById(R.id.goodsdetailsdh_llayout);
        goodsdetailsdh_tv_bg = (TextView) findViewById(R.id.goodsdetailsdh_tv_bg);
        goodsdetailsdh_mlistv_quan = (MPageListView) findViewById(R.id.goodsdetailsdh_mlistv_quan);
        goodsdetailsdh_btn_gbi = (Button) findViewById(R.id.goodsdetailsdh_btn_gbi);

        goodsdetailsdh_btn_dhuan.setOnClickListener(ActivityLauncher.clickListener(this));

        LoadingShow = true;
        goodsdetailsdh_webv_details.getSettings().setJavaScriptEnabled(true);
        goodsdetailsdh_webv_details.setWebViewClient(new WebViewClient());

        head.setTitle("商品详情");
        head.bindBackListener(getActivity());

        // setAlpha takes 0–255, so 100 makes the backdrop behind the coupon overlay roughly 40 %
        // opaque.
        goodsdetailsdh_tv_bg.getBackground().setAlpha(100);
        // Tapping the dim backdrop or the close button both hide the overlay and reset isShow, so
        // the next redeem tap opens it again.
        goodsdetailsdh_tv_bg.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isShow = false;
                        goodsdetailsdh_llayout.setVisibility(View.GONE);
                    }
                }
        );
        goodsdetailsdh_btn_gbi.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isShow = false;
                        goodsdetailsdh_llayout.setVisibility(View.GONE);
                    }
                }
        );
        // Any value other than 1, including the default 0, leaves the redeem button visible.
        if (from == 1) {
            goodsdetailsdh_btn_dhuan.setVisibility(View.GONE);
        } else {
            goodsdetailsdh_btn_dhuan.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        findVMethod();
    }

    /**
     * Callback named in loaddata's send call, so it must keep this exact name. Results with a
     * non-zero code are ignored and the views keep their layout defaults.
     */
    public void V2MStoreUnionCouponGoodsDetai(ApiResult result) {
        if (result.getCode() == 0) {
            rent = (MStoreUnionCouponGoods) result.getData();
            goodsdetailsdu_tv_title.setText(rent.name);
            goodsdetailsdh_tv_storename.setText(rent.storename);
            goodsdetailsdh_tv_dhnum.setText(rent.num + "人");
            goodsdetailsdh_tv_sming.setText(rent.info);
            // cotnent holds a path that is appended to the server base URL. JavaScript was enabled
            // in findVMethod so that page can run its scripts.
            goodsdetailsdh_webv_details.loadUrl(ServerConfig.getBaseUrl() + rent.cotnent);
            goodsdetailsdh_tv_price.setText("¥" + rent.price);
            // imgs is a comma-separated list; for example "a.jpg,b.jpg" splits into two entries
            // and gives a two-page banner. An empty string skips the banner adapter.
            if (rent.imgs.length() > 0) {
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < rent.imgs.split(",").length; i++) {
                    strings.add(rent.imgs.split(",")[i]);
                }
                TagAdapter adapter = new TagAdapter(getActivity(), strings);
                goodsdetailsdh_cirlecurr.setAdapter(adapter);
            }
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The extras are read before initView because findVMethod uses from. loaddata comes last,
        // since its callback writes into the bound views.
        setContentView(R.layout.act_goodsdetails_dh);
        mid = getActivity().getIntent().getStringExtra("mid");
        from = getActivity().getIntent().getIntExtra("from", 0);
        gid = getActivity().getIntent().getStringExtra("gid");
        isGuanying=  getActivity().getIntent().getDoubleExtra("isguanying",0);
        initView();
        loaddata();

    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // Message 1001 opens the redemption screen using obj's string as mid and rent's id, name
        // and store name; message 1002 closes this screen.
        if (what == 1001) {
            ActivityLauncher.startActivity(getActivity(), FrgGoosduihuan.class, NoTitleAct.class, "mid", obj.toString(), "gid", rent.id, "title", rent.name, "info", rent.storename);
        } else if (what == 1002) {
            finish();
        }
    }

    public void loadQuan() {
        goodsdetailsdh_mlistv_quan.setDataFormat(new UnionCouponDetailProvider());
        // Lists the user's coupons for mid, with 0 as the second filter value. The overlay list
        // shows them through UnionCouponDetailProvider.
        goodsdetailsdh_mlistv_quan.setApiUpdate(ProtoFactory.createGetUserUnionCouponDetailList().withCouponType(mid, 0d));
        goodsdetailsdh_mlistv_quan.reload();
    }

    public void loaddata() {

        // The reply is routed back to the method whose name is given here, with gid as the request
        // argument.
        ProtoFactory.createGetStoreUnionCouponGoodsDetail().send(getActivity(), this, "V2MStoreUnionCouponGoodsDetai", gid);
    }

    @Override
    public void onClick(View v) {
        if (R.id.goodsdetailsdh_btn_dhuan == v.getId()) {
            // When isGuanying is 1, the screen redeems at once with an empty mid and shows no
            // coupon overlay.
            if(isGuanying==1){
                // A tap that comes before the detail reply does nothing, because rent is still
                // null.
                if (rent == null) return;
                ActivityLauncher.startActivity(getActivity(), FrgGoosduihuan.class, NoTitleAct.class, "mid", "", "gid", rent.id, "title", rent.name, "info", rent.storename);
            }else {
                // couponId is a static field shared with FrgFoliquanlist. An empty value means no
                // coupon has been chosen, so the tap toggles the overlay and reloads the coupon
                // list each time it opens.
                if(FrgFoliquanlist.couponId.equals("")){
                    if (isShow) {
                        isShow = false;
                        goodsdetailsdh_llayout.setVisibility(View.GONE);
                    } else {
                        isShow = true;
                        goodsdetailsdh_llayout.setVisibility(View.VISIBLE);
                        //联网获取
                        loadQuan();
                    }
                }else{
                    if (rent == null) return;
                    // A coupon was already chosen elsewhere, so its id is passed straight through
                    // as mid.
                    ActivityLauncher.startActivity(getActivity(), FrgGoosduihuan.class, NoTitleAct.class, "mid",FrgFoliquanlist.couponId , "gid", rent.id, "title", rent.name, "info", rent.storename);
                }

            }
        }
    }
}
