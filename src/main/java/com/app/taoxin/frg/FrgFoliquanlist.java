/*
 * Shows a paged list for the id passed in the launching intent's "mid" extra, switching one list
 * between three queries through a radio group, with a banner of focus images above it. findVMethod
 * wires the views and starts with query 0. Radio changes, clicks on the cancel image and message
 * 1001 all lead into loadQuan, which swaps the list's data format and API and then reloads.
 * Message 1010 instead points the list at a store goods query, and message 1003 sets the value
 * that query's data format receives.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.FocusPagerAdapter;
import com.app.taoxin.provider.CouponListProvider2;
import com.app.taoxin.provider.LimitedCouponListProvider;
import com.app.taoxin.provider.StoreUnionCouponGoodsSource;
import com.app.taoxin.provider.UnionCouponStoreDetailSource;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.ouyulib.R;

public class FrgFoliquanlist extends BaseFrg {
    public RadioGroup foliquanlist_radg;
	public RadioButton foliquanlist_rbtn_wsyong;
	public RadioButton foliquanlist_rbtn_ysyong;
	public RadioButton foliquanlist_rbtn_dhzxin;
	public MPageListView foliquanlist_mlistv;
	public CirleCurr foliquanlist_mcircurr;
	public ImageView foliquanlist_mimgv_cancle;
	public Headlayout head;

	private String strId;
    /**
     * Passed to StoreUnionCouponGoodsSource when message 1010 rebuilds the list; it stays 0 unless
     * message 1003 arrives before that.
     */
    private double isGuanying = 0;
	/**
	 * Static, so one value is shared by every instance of this fragment; message 1001 stores a
	 * value here, and checking the first radio button resets it to an empty string.
	 */
	public static String couponId = ""; // 福利劵ID

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(2130968915);
		// Read once at creation, and every list query below is built with this id; a missing extra
		// leaves it null.
		strId = getActivity().getIntent().getStringExtra("mid");

		// initView must run before loaddata, because the handler for loaddata's result writes to
		// the banner that findVMethod looks up.
		initView();
		loaddata();
	}

	private void findVMethod() {
		head = (Headlayout) findViewById(R.id.head);
		foliquanlist_mcircurr = (CirleCurr) findViewById(2131756565);
		foliquanlist_radg = (RadioGroup) findViewById(2131756566);
		foliquanlist_rbtn_wsyong = (RadioButton) findViewById(2131756567);
		foliquanlist_rbtn_ysyong = (RadioButton) findViewById(2131756568);
		foliquanlist_rbtn_dhzxin = (RadioButton) findViewById(2131756569);
		foliquanlist_mlistv = (MPageListView) findViewById(2131756570);

		foliquanlist_mimgv_cancle = (ImageView) findViewById(2131756571);

		head.setTitle("福利券列表");
		head.bindBackListener(getActivity());
		// Fills the list with query 0 before any button is checked, so the list has content before
		// the first radio change.
		loadQuan(0);
		foliquanlist_radg
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// Each button maps to one loadQuan type: the button found as
						// foliquanlist_rbtn_wsyong gives 0, the next gives 1 and the third gives
						// 2. The cancel image is visible only for type 2.
						if (checkedId == 2131756567) {
							couponId = "";
							loadQuan(0);
							foliquanlist_mimgv_cancle
									.setVisibility(View.INVISIBLE);
						} else if (checkedId == 2131756568) {
							loadQuan(1);
							foliquanlist_mimgv_cancle
									.setVisibility(View.INVISIBLE);
						} else if (checkedId == 2131756569) {
							loadQuan(2);
							foliquanlist_mimgv_cancle
									.setVisibility(View.VISIBLE);
						}
					}
				});
		foliquanlist_mimgv_cancle.setOnClickListener(this);
	}

	@Override
	public void disposeMsg(int what, Object msg) {
		// Checking the third button fires the group listener, which runs loadQuan(2) with the
		// coupon id just stored. If it is already checked, loadQuan(2) is called directly.
		if (what == 1001) {
			couponId = msg.toString();
			if (foliquanlist_rbtn_dhzxin.isChecked()) {
				loadQuan(2);
			} else {
				foliquanlist_rbtn_dhzxin.setChecked(true);
			}
		} else if (what == 1002) {
			// msg is read as two comma-separated counts; for example "3,5" puts (3) into the first
			// button's label and (5) into the second's. An empty string leaves both labels as they
			// are.
			if (!TextUtils.isEmpty(msg.toString())) {
				foliquanlist_rbtn_wsyong.setText("未使用("
						+ msg.toString().split(",")[0] + ")");
				foliquanlist_rbtn_ysyong.setText("已使用("
						+ msg.toString().split(",")[1] + ")");
			}
        }else if (what == 1003){
            isGuanying = Double.valueOf(msg.toString());
		} else if (what == 1010) {
			// 刷新列表
            foliquanlist_mlistv.setDataFormat(new StoreUnionCouponGoodsSource(strId, isGuanying));
			// Replaces whatever query loadQuan set: msg becomes the second argument of
			// withCouponStore, next to strId and the stored location.
			foliquanlist_mlistv.setApiUpdate(ProtoFactory.createGetStoreUnionGoodsList().withCouponStore(
					strId, msg.toString(), AppConfig.latitude, AppConfig.longitude));
			foliquanlist_mlistv.reload();
		}
	}

	private void initView() {
		findVMethod();
	}

	public void loaddata() {
		// The string matches the method MNewGetFocusList below, which takes this request's
		// ApiResult.
		ProtoFactory.createFocusList().load(getActivity(), this, "MNewGetFocusList",
				"", Double.valueOf(41));
	}

	public void loadQuan(double type) {
		// type is a double and is compared exactly. Types 0 and 1 share one API and differ only in
		// data format, while type 2 queries stores around AppConfig's location.
		if (type == 0) {
			foliquanlist_mlistv.setDataFormat(new LimitedCouponListProvider());
			foliquanlist_mlistv.setApiUpdate(ProtoFactory.createGetUserUnionCouponDetailList().withCouponType(
					strId, type));

		} else if (type == 1) {
			foliquanlist_mlistv.setDataFormat(new CouponListProvider2());
			foliquanlist_mlistv.setApiUpdate(ProtoFactory.createGetUserUnionCouponDetailList().withCouponType(
					strId, type));

		} else if (type == 2) {
			foliquanlist_mlistv.setDataFormat(new UnionCouponStoreDetailSource());
			foliquanlist_mlistv.setApiUpdate(ProtoFactory.createGetStoreUnionCouponStoreList().withCoupon(
					strId, AppConfig.latitude, AppConfig.longitude));
		} else {
			// Any other type returns here, leaving the current format, API and list contents
			// untouched.
			return;
		}
		foliquanlist_mlistv.reload();
	}

	public void MNewGetFocusList(ApiResult api) {
		// A non-zero result code leaves the banner as it was.
		if (api.getCode() == 0) {
			MFocusList rt = (MFocusList) api.getData();
			// Indicator colours are set only when the focus list has entries, but the adapter is
			// installed even when it is empty.
			if (rt.focus.size() > 0) {
				foliquanlist_mcircurr.setFillColor(getActivity()
						.getResources().getColor(com.daltetia.psocial.R.color.E1));
				foliquanlist_mcircurr.setPageColor(getActivity()
						.getResources().getColor(com.daltetia.psocial.R.color.E4));
			}
			FocusPagerAdapter imageAdapter = new FocusPagerAdapter(
					getActivity(), rt.focus);
			foliquanlist_mcircurr.setAdapter(imageAdapter);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The cancel image switches the list back to the type-2 query, replacing any store goods
		// list that message 1010 loaded.
		if (id == 2131756571) {
			loadQuan(2);
		}
	}

}
