/*
 * Shows the user's coupon bag: the price passed in the "price" extra, a paged store list, and a
 * horizontal strip of union draw coupons. Coupons with a null or zero count are dropped, and the
 * strip is hidden when none remain. Three text links open the transaction detail screen with the
 * same price, the top-up screen (FrgClChongzhi) and the membership-level rules.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.taoxin.adapter.UnionDrawCouponAdapter;
import com.app.taoxin.provider.CateStoresProvider;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.HorizontalListView;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MUserUnionDrawCoupon;
import com.daltetia.common.proto.MUserUnionDrawCouponList;
import com.daltetia.common.proto.api.GetUserUnionDrawCouponList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的福利袋
 */
public class FrgClFoliyktong extends BaseFrg {
    public TextView foliyktong_tv_yhgze, foliyktong_tv_price, foliyktong_tv_jyjlu, foliyktong_tv_czhi;
    public MPageListView foliyktong_mlistv;
    public MImageView foliyktong_mimgv_hyuan;
    public HorizontalListView foliyktong_hlistv_quan;

    private void findVMethod() {

        foliyktong_tv_yhgze = (TextView) findViewById(R.id.foliyktong_tv_yhgze);
        foliyktong_tv_price = (TextView) findViewById(R.id.foliyktong_tv_price);
        foliyktong_tv_jyjlu = (TextView) findViewById(R.id.foliyktong_tv_jyjlu);
        foliyktong_tv_czhi = (TextView) findViewById(R.id.foliyktong_tv_czhi);
        foliyktong_mlistv = (MPageListView) findViewById(R.id.foliyktong_mlistv);
        foliyktong_mimgv_hyuan = (MImageView) findViewById(R.id.foliyktong_mimgv_hyuan);
        foliyktong_hlistv_quan = (HorizontalListView) findViewById(R.id.foliyktong_hlistv_quan);

        // strPrice is read in create before initView runs, so it is already set here; if it is
        // null, the layout's own text stays.
        if (strPrice != null) {
            foliyktong_tv_price.setText(strPrice);
        }

        foliyktong_tv_jyjlu.setOnClickListener(this);
        foliyktong_tv_czhi.setOnClickListener(this);
        foliyktong_tv_yhgze.setOnClickListener(this);

    }

    private void initView() {
        findVMethod();
    }

    /**
     * Keeps only coupons with a non-null, non-zero num; for example counts 2, 0 and null leave one
     * coupon. The strip gets a new adapter when any coupon remains and is hidden otherwise. A
     * non-zero code changes nothing.
     */
    public void V2MUserUnionDrawCouponList(final ApiResult api) {
        if (api.getCode() == 0) {
            MUserUnionDrawCouponList list = (MUserUnionDrawCouponList) api.getData();
            List<MUserUnionDrawCoupon> coupons = new ArrayList<MUserUnionDrawCoupon>();
            for (int i = 0; i < list.list.size(); i++) {
                if (list.list.get(i).num == null || list.list.get(i).num == 0) {
                } else {
                    coupons.add(list.list.get(i));
                }
            }
            if (coupons.size() > 0) {
                UnionDrawCouponAdapter adp = new UnionDrawCouponAdapter(getActivity(), coupons);
                foliyktong_hlistv_quan.setAdapter(adp);
                foliyktong_hlistv_quan.setVisibility(View.VISIBLE);
            } else {
                foliyktong_hlistv_quan.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Price text from the intent; findVMethod shows it and onClick forwards it to FrgClZhudetails.
     */
    private String strPrice;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_cl_foliyktong);

        // Must be read before initView, because findVMethod puts it into the price view.
        strPrice = getActivity().getIntent().getStringExtra("price");
        initView();
        loaddata();
    }

    public void loaddata() {
        // The data format and update request must both be set before reload, which loads the store
        // list through CateStoresProvider.
        foliyktong_mlistv.setDataFormat(new CateStoresProvider());
        foliyktong_mlistv.setApiUpdate(ProtoFactory.createCateStoresList().prepare());
        foliyktong_mlistv.reload();
        // The coupon request is separate from the store list and asks for a page size of 100; its
        // reply reaches V2MVipMenuList's counterpart here, V2MUserUnionDrawCouponList, by name.
        GetUserUnionDrawCouponList r = ProtoFactory.createGetUserUnionDrawCouponList();
        r.setForceRefreshLocked(true);
        r.setPageSize(100L);
        r.send(getActivity(), this, "V2MUserUnionDrawCouponList");
    }

    /**
     * Each of the three text links opens a screen inside TitleAct; clicks on any other view do
     * nothing.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.foliyktong_tv_jyjlu) {
            // Passes the price on as the "price" extra so the detail screen shows the same amount.
            ActivityLauncher.startActivity(getActivity(), FrgClZhudetails.class, TitleAct.class, "price", strPrice);

        } else if (i == R.id.foliyktong_tv_czhi) {
            ActivityLauncher.startActivity(getActivity(), FrgClChongzhi.class, TitleAct.class);

        } else if (i == R.id.foliyktong_tv_yhgze) {
            ActivityLauncher.startActivity(getActivity(), FrgClHydengji.class, TitleAct.class);

        }

    }

    /**
     * Keeps the base action bar setup and only sets the title.
     */
    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("我的福利袋");
    }
}
