/*
 * Lists stores for one category, taken with its title from the activity's intent extras. The loads
 * run as a chain, each sent from the previous callback: banner, category list, store categories,
 * sales activities, then the paged store list. StoreAppendSource places the three header adapters
 * filled along the way in front of the stores. A once-a-day ad dialog per category is requested
 * alongside the chain. The action bar carries search and a cart icon whose count badge is
 * refreshed in onResume.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.taoxin.AppConfig;
import com.daltetia.psocial.R;
import com.app.taoxin.adapter2.FocusListAdapter;
import com.app.taoxin.adapter2.SalesActAdapter;
import com.app.taoxin.adapter2.StoreCateAdapter;
import com.app.taoxin.adapter2.StringTextAdapter;
import com.app.taoxin.dialog.DiaAdv;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.provider.StoreAppendSource;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.MStoreCateList;
import com.daltetia.common.proto.api.StoreCateListRequest;
import com.daltetia.fx.proto.MCateImgList;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.fx.proto.MSalesActList;
import com.daltetia.fx.proto.request.CateImgListRequest;
import com.daltetia.fx.proto.request.CategoryList;
import com.daltetia.fx.proto.request.FocusListRequest;
import com.daltetia.fx.proto.request.SalesActListRequest;
import com.daltetia.fx.proto.request.StoreListRequest;
import com.daltetia.shoppingcar.act.ShoppingCarAct;
import com.daltetia.shoppingcar.util.CartHelper;

import java.util.Calendar;

public class FrgStoreFenleiList extends FrgBaseListview {
	// 获取分类列表
	CategoryList apiMCategoryList;
	// 获取分类广告
	CateImgListRequest apiMGetCateImgList;

	StoreCateListRequest apiMStoreCateList;
	StoreListRequest apiMGetStoreList;
	// 活动
	SalesActListRequest apiMGetSalesActList;
	// 轮播
	FocusListRequest apiMGetFocusList;
	// 请求参数
	String cate = "";

	/**
	 * Filled by the callbacks and handed together to StoreAppendSource in getStore.
	 */
	FocusListAdapter cardStoreHeadBanner = new FocusListAdapter();
	StoreCateAdapter cardStoreCate = new StoreCateAdapter();
	SalesActAdapter cardStoreMenu = new SalesActAdapter();
	MSalesActList mSalesActList;
	StringTextAdapter cardStoreActivity = new StringTextAdapter();

	private MImageView iv_theme;

	@Override
	protected void create(Bundle savedInstanceState) {
		// Both are read before super.create, so they are set for anything the base class runs
		// during creation.
		cate = getActivity().getIntent().getStringExtra("cate");
		title = getActivity().getIntent().getStringExtra("title");
		super.create(savedInstanceState);
	}

	/**
	 * 查找控件方法
	 */
	@Override
	protected void findVMethod() {
		super.findVMethod();
	}

	@Override
	public void onResume() {
		super.onResume();
		// CartHelper.cartNum is a static count shared across screens; zero or less hides the
		// badge.
		if (CartHelper.cartNum > 0) {
			mHeadlayout.setTvGwcTipVisible(true);
			mHeadlayout.setTvGwcTipContent(CartHelper.cartNum);
		} else {
			mHeadlayout.setTvGwcTipVisible(false);
		}
	}

	@Override
	protected void initView() {
		super.initView();
	}

	@Override
	public void loaddata() {
		super.loaddata();

		// The category list request comes from the fx ProtoFactory and the others from the common
		// one. MCategoryList expects this request's reply.
		apiMCategoryList = com.daltetia.fx.proto.ProtoFactory.createCategoryList();
		apiMGetCateImgList = ProtoFactory.createCateImgListRequest();
		apiMStoreCateList = ProtoFactory.createStoreCateListRequest();
		apiMGetSalesActList = ProtoFactory.createSalesActListRequest();
		// 轮播
		apiMGetFocusList = ProtoFactory.createFocusListRequest();
		// Only the banner request starts here; each later step is sent from the previous callback.
		// A non-zero code or null data at any step stops the chain, and the store list never
		// loads.
		apiMGetFocusList.execute(getContext(), this, "MGetFocusList", this.cate).setCacheEnabled(true);

		loadAdv();

	}

	private void loadAdv() {
		// 加载广告
		Calendar calendar = Calendar.getInstance();
		// DAY_OF_YEAR runs from 1 to 366, so only equality is tested. Going from 365 to 1 at the
		// turn of the year still counts as a new day.
		int nowday = calendar.get(Calendar.DAY_OF_YEAR);
		// The ad shows at most once a day per cate, which is the prefs key. The default of nowday
		// - 1 makes the first visit show it. For example, stored 40 and today 41 differ, so the ad
		// shows and 41 is stored; a second visit on day 41 matches and skips.
		int prefsDay = LoginHelper.getPrefs().getInt(cate, nowday - 1);
		if (nowday != prefsDay) {
			// The day is stored before the request, so a failed ad request still uses up that
			// day's showing. commit writes synchronously.
			LoginHelper.getPrefs().edit().putInt(cate, nowday).commit();
			apiMGetCateImgList.execute(getContext(), this, "MGetCateImgList", this.cate).setCacheEnabled(false);
		}

	}

	/**
	 * Fills the category card with the list, the screen title as keyword and cate as sort key. It
	 * then continues the chain with the sales activity request.
	 */
	public void MStoreCateList(ApiResult apiResult) {
		if (apiResult.getCode() == 0 && apiResult.getData() != null) {
			MStoreCateList storeCategoryList = (MStoreCateList) apiResult.getData();
			cardStoreCate.setData(storeCategoryList);
			cardStoreCate.setKeyword(this.title);
			cardStoreCate.setSortKey(this.cate);
			apiMGetSalesActList.sendRequest(getContext(), this, "MGetSalesActList").setCacheEnabled(false);

		}
	}

	/**
	 * A fresh request is built on each call, and the location is read from AppConfig at that
	 * moment. reload discards earlier pages.
	 */
	private void getStore(String keyword, double sort) {
		apiMGetStoreList = ProtoFactory.createStoreListRequest();
		mMPageListView.setDataFormat(new StoreAppendSource(cardStoreHeadBanner, cardStoreCate, cardStoreMenu));
		mMPageListView.setApiUpdate(apiMGetStoreList.setSortAndLocation(keyword, sort, AppConfig.latitude, AppConfig.longitude));
		mMPageListView.reload();
	}

	public void MCategoryList(ApiResult apiResult) {
		// Stops the chain on missing data or a non-zero code.
		if (apiResult.getData() == null || !(apiResult.getCode() == 0))
			return;
		this.apiMStoreCateList.send(getContext(), this, "MStoreCateList", this.cate);

	}

	public void MGetCateImgList(ApiResult apiResult) {
		if (apiResult.getCode() == 0 && apiResult.getData() != null) {
			MCateImgList mCateImgList = (MCateImgList) apiResult.getData();
			// The dialog shows only when the reply holds at least one entry in cate.
			if (mCateImgList.cate.size() > 0) {
				DiaAdv diaAdv = new DiaAdv(getContext(), mCateImgList);
				diaAdv.show();
			}
		}
	}

	public void MGetFocusList(ApiResult apiResult) {
		if (apiResult.getCode() == 0 && apiResult.getData() != null) {
			MFocusList focusList = (MFocusList) apiResult.getData();
			// The banner card is filled before the category request, so the store list it joins is
			// built with banner data already present.
			cardStoreHeadBanner.setData(focusList);

			// 获取分类列表
			apiMCategoryList.sendRequest(getActivity(), this, "MCategoryList", this.cate).setCacheEnabled(false);

		}
	}

	@SuppressWarnings("unused")
	public void MGetSalesActList(ApiResult apiResult) {
		if (apiResult.getCode() == 0 && apiResult.getData() != null) {
			mSalesActList = (MSalesActList) apiResult.getData();
			cardStoreMenu.setData(mSalesActList);
			// The last step of the chain: it loads stores with cate as keyword and sort 0.00.
			getStore(this.cate, 0.00);

		}
	}

	@Override
	public void setActionBar(ActionBar actionBar, Context context) {
		super.setActionBar(actionBar, context);
		mHeadlayout.setTitle(this.title);
		mHeadlayout.setRightBacgroud(R.drawable.ell_search_blue);
		// Search opens FrgSearch inside a titled activity, and the cart icon opens ShoppingCarAct
		// inside an untitled one.
		mHeadlayout.setRightOnclicker(view -> onSearchClick(view));
		mHeadlayout.setGwcTipVisibility(true);
		mHeadlayout.setGwcTipClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ActivityLauncher.startActivity(getContext(), ShoppingCarAct.class, NoTitleAct.class);
			}
		});
	}

	final void onSearchClick(View view) {
		ActivityLauncher.startActivity(getContext(), FrgSearch.class, TitleAct.class);
	}
	

	@Override
	public void onClick(View arg0) {
	}
}
