/*
 * Lists one store's goods in a paged list and lets the user re-sort by sales or by price. loaddata
 * reads the store id, category code and keyword from the intent. Every sort change goes through
 * getStoreGoods, which builds a new request with the chosen sort code and reloads the list. The
 * flags xl and jiagao keep the tab state between clicks, so repeated price taps switch the sort
 * direction.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.provider.MiniGoodsProvider;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.StoreGoodsListApi;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.act.ShoppingCarAct;

public class FrgStoreGoodslist extends BaseFrg {
	public MPageListView mMPageListView;
	private String cateCode;
	private String mid;
	private String keyword;
	public LinearLayout clklin_jg;
	public TextView clktv_xl, tv_jg;
	public ImageView iv_xl, iv_jg, iv_px;
	/**
	 * When true, the next price tap sorts with code 3; when false, with code 4. Each price tap
	 * flips it, and a sales tap sets it back to true.
	 */
	private boolean jiagao = true;
	/**
	 * When true, a sales tap is acted on. It is cleared after a sales sort and set again by any
	 * price tap, so repeated sales taps do nothing. It starts true, so the first sales tap reloads
	 * with code 2 even though loaddata already used that code.
	 */
	private boolean xl = true;

	private void getStoreGoods(String mid, String cateCode, double sort) {
		// A new request is built on every call. The second filter argument is fixed at 0.0, and
		// keyword comes from the field rather than a parameter. The provider is set before reload,
		// so rows are built by MiniGoodsProvider.
		StoreGoodsListApi apiMGetStoreGoodsList = ProtoFactory
				.createStoreGoodsListApi();
		apiMGetStoreGoodsList.withFilters(mid, 0.0, cateCode, sort, keyword);
		mMPageListView.setApiUpdate(apiMGetStoreGoodsList);
		mMPageListView.setDataFormat(new MiniGoodsProvider());
		mMPageListView.reload();
	}

	private void initView() {
		clktv_xl = (TextView) findViewById(R.id.clktv_xl);
		clklin_jg = (LinearLayout) findViewById(R.id.clklin_jg);
		tv_jg = (TextView) findViewById(R.id.tv_jg);
		iv_px = (ImageView) findViewById(R.id.iv_px);
		iv_xl = (ImageView) findViewById(R.id.iv_xl);
		iv_jg = (ImageView) findViewById(R.id.iv_jg);
		mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
		clktv_xl.setOnClickListener(this);
		clklin_jg.setOnClickListener(this);
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		// 排序：销量 2，价格 3 4
		setContentView(2130969056);
		initView();
		loaddata();
	}

	public void loaddata() {
		// The extras are read here rather than in create; missing ones are null. The first load
		// uses sort code 2, the sales order.
		cateCode = getActivity().getIntent().getStringExtra("cateCode");
		mid = getActivity().getIntent().getStringExtra("mid");
		keyword = getActivity().getIntent().getStringExtra("keyword");
		getStoreGoods(mid, cateCode, 2.0);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clktv_xl) {
			if (xl) {
				clktv_xl.setTextColor(getActivity().getResources().getColor(
						R.color.Ea));
				tv_jg.setTextColor(getActivity().getResources().getColor(
						R.color.E3));
				iv_xl.setBackgroundColor(getActivity().getResources().getColor(
						R.color.Fa));
				iv_jg.setBackgroundColor(getActivity().getResources().getColor(
						com.daltetia.ouyu.R.color.D2));
				iv_px.setBackgroundDrawable(getActivity().getResources()
						.getDrawable(2130838174));
				getStoreGoods(mid, cateCode, 2.0);
				jiagao = true;
				xl = false;
			}

		} else if (v.getId() == R.id.clklin_jg) {
			clktv_xl.setTextColor(getActivity().getResources().getColor(
					R.color.E3));
			tv_jg.setTextColor(getActivity().getResources().getColor(
					R.color.Ea));
			iv_xl.setBackgroundColor(getActivity().getResources().getColor(
					com.daltetia.ouyu.R.color.D2));
			iv_jg.setBackgroundColor(getActivity().getResources().getColor(
					R.color.Fa));
			// Starting from jiagao true, successive price taps send 3, then 4, then 3, with the
			// arrow image changed to match each time.
			if (jiagao) {
				iv_px.setBackgroundDrawable(getActivity().getResources()
						.getDrawable(2130838171));
				getStoreGoods(mid, cateCode, 3.0);
				jiagao = false;
			} else {
				iv_px.setBackgroundDrawable(getActivity().getResources()
						.getDrawable(2130838173));
				getStoreGoods(mid, cateCode, 4.0);
				jiagao = true;
			}
			xl = true;
		}

	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		// The header is built and added here, without calling the base setActionBar; its cart tip
		// opens ShoppingCarAct inside NoTitleAct.
		Headlayout mHeadlayout = new Headlayout(getContext());
		actionBar.addView(mHeadlayout);
		mHeadlayout.bindBackListener(getActivity());
		mHeadlayout.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
		mHeadlayout.setTitle("商品列表");
		mHeadlayout.setGwcTipVisibility(true);
		mHeadlayout.setGwcTipClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.startActivity(getContext(), ShoppingCarAct.class,
						NoTitleAct.class);
			}
		});
	}
}
