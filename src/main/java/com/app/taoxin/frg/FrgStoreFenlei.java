/*
 * Two-pane category screen for one store: the left list shows top categories, and the right paged
 * list shows either the selected category's goods or its subcategories, chosen by state. loaddata
 * requests the store's categories, StoreCategory fills the left list and loads the first entry,
 * and a tap on another entry loads that one. upDate changes state and reruns loaddata. Cart
 * messages 103 and 106 refresh the right list when it holds a GoodsAdapter3.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daltetia.psocial.R;
import com.app.taoxin.adapter.CategoryAdapter4;
import com.app.taoxin.adapter.CategoryAdapter5;
import com.app.taoxin.adapter.GoodsAdapter3;
import com.app.taoxin.provider.MiniGoodsFeedProvider;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.MCategoryList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.StoreGoodsListApi;

/**
 * 商店-》分类
 */
public class FrgStoreFenlei extends BaseFrg {

	public ListView lv_fenlei;
	public MPageListView lv_fenlei_two;
	public int state = 0; // 0 显示商品列表，否则显示二级分类
	private String mid;
	/**
	 * Created in loaddata before the category request, so getcateTwo in state 0 finds it set.
	 */
	StoreGoodsListApi apiMStoreGoodsList;

	private void findVMethod() {
		lv_fenlei = (ListView) findViewById(R.id.id_stickynavlayout_innerscrollview);
		lv_fenlei_two = (MPageListView) findViewById(R.id.lv_fenlei_two);
	}

	/**
	 * 获取店铺分类
	 * 
	 * @param mid
	 */
	private void getStoreCategory(String mid) {
		ProtoFactory.createStoreCategoryListApi().sendRequest(getActivity(), this, "StoreCategory", mid, "0");
	}
		
	final void onCategoryItemClick(AdapterView<?> adapterView, View view, int i,
			long l) {
		// Offset 0 scrolls the tapped row to the top of the list over 250 ms.
		lv_fenlei.smoothScrollToPositionFromTop(i, 0, 250);
		CategoryAdapter4 adapter = (CategoryAdapter4) adapterView.getAdapter();
		getcateTwo(adapter.getItem(i).id);
		adapter.setSelectedPosition(i);
		adapter.notifyDataChanged();
	}

	private void getcateTwo(String cate) {
		// In state 0 the right list pages goods filtered by mid and cate, with the other filters
		// 0.00, 0.00 and "". Otherwise the subcategory request's result goes to StoreCategoryR.
		if (state == 0) {
			lv_fenlei_two.setCanPull(false);
			lv_fenlei_two.setDataFormat(new MiniGoodsFeedProvider());
			lv_fenlei_two.setApiUpdate(apiMStoreGoodsList.withFilters(mid,
					0.00, cate, 0.00, ""));
			lv_fenlei_two.reload();
		} else {

			ProtoFactory.createStoreCategoryListApi().sendRequest(getActivity(), this,
					"StoreCategoryR", this.mid, cate);
		}

	}
	

	/**
	 * @param apiResult
	 */
	@SuppressWarnings("unused")
	public void StoreCategoryR(ApiResult apiResult) {
		if (apiResult.getCode() == 0) {
			MCategoryList categoryList = (MCategoryList) apiResult.getData();
			// The subcategory adapter replaces whatever the right list showed before.
			lv_fenlei_two.setAdapter(new CategoryAdapter5(getActivity(), categoryList.list,mid));
		}
	}

	/**
	 * The new state takes effect on the next category load, since loaddata re-requests categories.
	 */
	public void upDate(int tip) {
		this.state = tip;
		loaddata();
	}

	/**
	 * 初始化
	 */
	private void initView() {
		findVMethod();
	}

	/**
	 * A null list or a non-zero code leaves both panes unchanged. An empty list fills the left
	 * pane but loads nothing on the right.
	 */
	public void StoreCategory(MCategoryList allNode, ApiResult apiResult) {
		if (allNode != null && apiResult.getCode() == 0) {
			lv_fenlei.setAdapter(new CategoryAdapter4(getContext(),
					allNode.list));
			if (allNode.list.size() > 0) {
				// The first category is loaded without a tap, using the current state.
				getcateTwo(allNode.list.get(0).id);
			}
		}
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_store_fenlei);
		LoadingShow = true;
		mid = getArguments().getString("mid");
		initView();
		loaddata();
	}

	public void loaddata() {
		apiMStoreGoodsList = ProtoFactory.createStoreGoodsListApi();
		getStoreCategory(mid);
		// create loads with state 0; upDate reloads with the state the store detail gives.
		lv_fenlei.setOnItemClickListener((adapterView, view, i, l) -> onCategoryItemClick(adapterView, view, i, l));
	}

	@Override
	public void onClick(View v) {
	}
	
	public void updateShopCart() {
		if(lv_fenlei_two.getListAdapter()instanceof GoodsAdapter3){
			((GoodsAdapter3) lv_fenlei_two.getListAdapter()).notifyDataChanged();
		}
	}
	
	@Override
	public void disposeMsg(int type, Object data) {
		// Types 103 and 106 refresh the cart view, and every type still reaches the base handler.
		if (type == 103 || type == 106){
			updateShopCart();
		}
		super.disposeMsg(type, data);
	}

}
