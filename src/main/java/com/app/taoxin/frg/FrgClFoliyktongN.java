/*
 * Shows a screen with a price from the launching intent, an amount from the cached user config, a
 * horizontal coupon strip and a view pager holding one store-list fragment. create stores the
 * price extra, findVMethod binds views, fills both labels, wires five click targets and sets up
 * the pager, then loaddata requests the coupon list. The server answer arrives in
 * V2MUserUnionDrawCouponList, which fills the strip or hides it. onClick opens other screens
 * inside TitleAct, handing the price on to one of them.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.adapter.FragmentListAdapter2;
import com.app.taoxin.adapter.UnionDrawCouponAdapter;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.HorizontalListView;
import com.mdx.framework.widget.MImageView;
import com.mdx.framework.widget.MViewPager;
import com.daltetia.common.proto.MUserUnionDrawCouponList;
import com.daltetia.common.proto.api.GetUserUnionDrawCouponList;
import com.daltetia.fx.proto.ProtoFactory;

import java.util.ArrayList;
import java.util.List;

public class FrgClFoliyktongN extends BaseFrg {
	public TextView foliyktong_tv_yhgze;
	public LinearLayout foliyktong_llayout_jyjlu, id_stickynavlayout_topview;
	public TextView foliyktong_tv_price, foliyktong_tv_jyedu;
	public LinearLayout foliyktong_llayout_jyedu, foliyktong_llayout_czhi;
	public HorizontalListView foliyktong_hlistv_quan;
	public LinearLayout id_stickynavlayout_indicator;
	public MImageView foliyktong_mimgv_hyuan;
	public MViewPager id_stickynavlayout_viewpager;
	public FrgClYktongstores frgClYktongstores;
	/**
	 * Backing list for the pager adapter; it holds only the single FrgClYktongstores instance
	 * added in findVMethod.
	 */
	private List<Fragment> list;
	/**
	 * Price text from the intent extra "price"; when it is null the price label keeps its layout
	 * text.
	 */
	private String strPrice;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_cl_foliyktong_n);
		// The extra must be read before initView, because findVMethod copies it into the price
		// label.
		strPrice = getActivity().getIntent().getStringExtra("price");
		initView();
		loaddata();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		id_stickynavlayout_topview = (LinearLayout) findViewById(R.id.id_stickynavlayout_topview);
		foliyktong_tv_yhgze = (TextView) findViewById(R.id.foliyktong_tv_yhgze);
		foliyktong_tv_price = (TextView) findViewById(R.id.foliyktong_tv_price);
		foliyktong_llayout_jyjlu = (LinearLayout) findViewById(R.id.foliyktong_llayout_jyjlu);
		foliyktong_llayout_jyedu = (LinearLayout) findViewById(R.id.foliyktong_llayout_jyedu);
		foliyktong_tv_jyedu = (TextView) findViewById(R.id.foliyktong_tv_jyedu);
		foliyktong_llayout_czhi = (LinearLayout) findViewById(R.id.foliyktong_llayout_czhi);
		foliyktong_hlistv_quan = (HorizontalListView) findViewById(R.id.foliyktong_hlistv_quan);
		id_stickynavlayout_indicator = (LinearLayout) findViewById(R.id.id_stickynavlayout_indicator);
		foliyktong_mimgv_hyuan = (MImageView) findViewById(R.id.foliyktong_mimgv_hyuan);
		id_stickynavlayout_viewpager = (MViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
		if (strPrice != null) {
			foliyktong_tv_price.setText(strPrice);
		}
		// Both the config object and its oilmoney field may be null, and the label is then left
		// unchanged.
		if (AppConfig.UserConfig != null&&AppConfig.UserConfig.oilmoney!=null) {
			foliyktong_tv_jyedu.setText(AppConfig.UserConfig.oilmoney);
		}
		// All five targets share this fragment as listener, so onClick tells them apart by view
		// id.
		foliyktong_llayout_jyjlu.setOnClickListener(this);
		foliyktong_llayout_czhi.setOnClickListener(this);
		foliyktong_tv_yhgze.setOnClickListener(this);
		foliyktong_llayout_jyedu.setOnClickListener(this);
		foliyktong_mimgv_hyuan.setOnClickListener(this);
		frgClYktongstores=new FrgClYktongstores();
		list = new ArrayList<Fragment>();
		list.add(frgClYktongstores);
		id_stickynavlayout_viewpager.setAdapter(new FragmentListAdapter2(
				getFragmentManager(), list));
	}

	@Override
	public void onClick(View v) {
		// Each id maps to one destination fragment launched in TitleAct; only this entry forwards
		// strPrice under the key "price", and clicks on any other view do nothing.
		if (v.getId() == R.id.foliyktong_llayout_jyjlu) {
			ActivityLauncher.startActivity(getActivity(), FrgClZhudetails.class,
					TitleAct.class,"price",strPrice);
		} else if (v.getId() == R.id.foliyktong_llayout_czhi) {
			ActivityLauncher.startActivity(getActivity(), FrgClChongzhi.class,
					TitleAct.class);
		} else if (v.getId() == R.id.foliyktong_tv_yhgze) {
			ActivityLauncher.startActivity(getActivity(), FrgClHydengji.class,
					TitleAct.class);
		} else if(v.getId() == R.id.foliyktong_llayout_jyedu){
			ActivityLauncher.startActivity(getActivity(), FrgClJiayoukadetails.class,
					TitleAct.class);
		}else if(v.getId() == R.id.foliyktong_mimgv_hyuan){
			ActivityLauncher.startActivity(getActivity(), FrgClBuyvip.class,
					TitleAct.class);
		}
	}

	public void loaddata() {
		// Requests up to 100 coupons in one page with forced refresh; the last argument to send
		// matches the callback method name below, so both must change together.
		GetUserUnionDrawCouponList getUserUnionDrawCouponList = ProtoFactory.createGetUserUnionDrawCouponList();
		getUserUnionDrawCouponList.setForceRefreshLocked(true);
		getUserUnionDrawCouponList.setPageSize(100L);
		getUserUnionDrawCouponList.send(getActivity(), this, "V2MUserUnionDrawCouponList");
	}
	
	public void V2MUserUnionDrawCouponList(ApiResult api) {
		// Only a zero result code is handled; on any other code the strip keeps its current
		// adapter and visibility.
		if (api.getCode() == 0) {
			MUserUnionDrawCouponList mUserUnionDrawCouponList = (MUserUnionDrawCouponList) api
					.getData();
			// An empty list hides the strip instead of showing an empty row; any entries get a
			// fresh adapter and the strip is made visible.
			if (mUserUnionDrawCouponList.list.size() > 0) {
				UnionDrawCouponAdapter unionDrawCouponAdapter = new UnionDrawCouponAdapter(
						getActivity(), mUserUnionDrawCouponList.list);
				foliyktong_hlistv_quan.setAdapter(unionDrawCouponAdapter);
				foliyktong_hlistv_quan.setVisibility(View.VISIBLE);
			} else {
				foliyktong_hlistv_quan.setVisibility(View.GONE);
			}
		}
	}
	

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle("我的福利袋");
	}
}
