/*
 * Shows a store's discovery page: a list of similar stores under a header of colored category
 * labels. create reads the store id from the arguments, binds the list, then loaddata sends two
 * requests. Their results come back to MGetSimilarStoreList and MGetLabelList through the method
 * names passed as strings. loaddata attaches the header and sets up the label grid before it sends
 * the label request, so MGetLabelList has a grid to append into.
 */
package com.app.taoxin.frg;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.app.taoxin.adapter.StoreAdapter3;
import com.daltetia.psocial.view.FixGridLayout;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.MLabel;
import com.daltetia.fx.proto.MLabelList;
import com.daltetia.fx.proto.MStoreList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.LabelListRequest;
import com.daltetia.fx.proto.request.SimilarStoreListRequest;
import com.daltetia.psocial.R;

/**
 * 商店的发现页面
 */
public class FrgStoreDiscovery extends BaseFrg {
	public MPageListView id_stickynavlayout_innerscrollview;// 内部可滑动的listview
	public FixGridLayout fix_store_lable;// 商店类别
	/**
	 * Store id from the "mid" fragment argument, passed to both requests.
	 */
	private String mid;
	private LabelListRequest apiMGetLabelList;
	private SimilarStoreListRequest apiMGetSimilarStoreList;

	private void findVMethod() {
		id_stickynavlayout_innerscrollview = (MPageListView) findViewById(com.daltetia.psocial.R.id.id_stickynavlayout_innerscrollview);
		// Pulling is turned off, so the list only shows what MGetSimilarStoreList sets.
		id_stickynavlayout_innerscrollview.setCanPull(false);
	}

	/**
	 * headview
	 */
	private View initHeadView() {
		// Inflated with a null root, so the view has no parent until addHeaderView in loaddata
		// attaches it.
		View view = View.inflate(getContext(), com.daltetia.psocial.R.layout.item_fixgrid_lable, null);
		fix_store_lable = (FixGridLayout) view.findViewById(com.daltetia.psocial.R.id.fix_store_lable);
		return view;
	}

	private void initView() {
		findVMethod();
	}

	/**
	 * 获取推荐商家列表
	 * 
	 * @param apiResult
	 */
	@SuppressWarnings("unused")
	public void MGetSimilarStoreList(ApiResult apiResult) {
		// Reached through the name "MGetSimilarStoreList" in loaddata, so renaming one means
		// renaming the other. A non-zero code or null data leaves the list as it was.
		if (apiResult.getCode() == 0 && apiResult.getData() != null) {
			final MStoreList mStoreList = (MStoreList) apiResult.getData();
			id_stickynavlayout_innerscrollview.setAdapter(new StoreAdapter3(getContext(), mStoreList.list));
		}
	}

	/**
	 * 获取商店类别列表
	 * 
	 * @param apiResult
	 */
	@SuppressWarnings("unused")
	public void MGetLabelList(ApiResult apiResult) {
		if (apiResult.getCode() == 0 && apiResult.getData() != null) {
			final MLabelList labelList = (MLabelList) apiResult.getData();
			MLabel label;
			for (int i = 0; i < labelList.list.size(); i++) {
				label = labelList.list.get(i);
				View linearLayout = View.inflate(getContext(),
						com.daltetia.psocial.R.layout.item_fixgrid_store_tab, null);
				TextView tv = (TextView) linearLayout.findViewById(R.id.tv_lable);
				GradientDrawable myGrad = (GradientDrawable) tv.getBackground();
				// label.color must be a string Color.parseColor accepts, such as "#FF8800", or it
				// throws IllegalArgumentException. The cast needs tv_lable's background to be a
				// GradientDrawable.
				myGrad.setColor(Color.parseColor(label.color));
				tv.setText(label.title);
				// Each label is appended to whatever the grid already holds.
				fix_store_lable.addView(linearLayout);
			}

		}
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(com.daltetia.psocial.R.layout.frg_store_fada);
		mid = getArguments().getString("mid");
		initView();
		loaddata();
	}

	public void loaddata() {
		// 获取推荐商家列表
		apiMGetSimilarStoreList = ProtoFactory.createSimilarStoreListRequest();
		apiMGetSimilarStoreList.sendRequest(getContext(), this,"MGetSimilarStoreList", mid);
		// Attaching the header here runs initHeadView, which sets fix_store_lable for the next
		// three lines.
		id_stickynavlayout_innerscrollview.addHeaderView(initHeadView());
		apiMGetLabelList = ProtoFactory.createLabelListRequest();
		// Dimensions come back in pixels as floats, and the int cast truncates them.
		fix_store_lable.setDividerCol((int) getResources().getDimension(R.dimen.j13dp));
		fix_store_lable.setDividerLine((int) getResources().getDimension(com.daltetia.ouyu.R.dimen.j10dp));
		apiMGetLabelList.execute(getContext(), this, "MGetLabelList", mid);
	}
}
