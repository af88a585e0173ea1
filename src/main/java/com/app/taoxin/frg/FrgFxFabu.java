/*
 * Entry screen with a banner image and three publishing buttons. It requests system parameters,
 * and MSysParams shows param10 in the banner. Each button opens its publishing screen in TitleAct
 * only after checks on AppConfig. The activity button needs a latitude and a city code, while the
 * other two need only a city code. A failed check ends the click with a toast or a call to
 * AppConfig.requireCity.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MSysParams;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.udowsmap.R;

public class FrgFxFabu extends BaseFrg {

	/**
	 * Bound from this layout's R.id.mHeadlayout. setTitle in loaddata therefore acts on the header
	 * view inside this layout.
	 */
	public Headlayout mHeadlayout;
	public MImageView mMImageView;
	public TextView clk_mTextView_huodong,clk_mTextView_jishi,clk_mTextView_rencai;

	private void initView() {
		mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
		mMImageView = (MImageView) findViewById(R.id.mMImageView);
		clk_mTextView_huodong = (TextView) findViewById(R.id.clk_mTextView_huodong);
		clk_mTextView_jishi = (TextView) findViewById(R.id.clk_mTextView_jishi);
		clk_mTextView_rencai = (TextView) findViewById(R.id.clk_mTextView_rencai);
		clk_mTextView_huodong.setOnClickListener(this);
		clk_mTextView_jishi.setOnClickListener(this);
		clk_mTextView_rencai.setOnClickListener(this);
	}

	public void MSysParams(ApiResult tag){
		MSysParams mMSysParams = (MSysParams) tag.getData();
		// param10 is passed straight to the image view as its source.
		mMImageView.setObj(mMSysParams.param10);
	}
	
	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_fx_fabu);
		initView();
		loaddata();
		// Here super.create runs last, after the layout, the views and the parameter request are
		// set up.
		super.create(savedInstanceState);
	}

	public void loaddata() {
		ProtoFactory.createSysParamsRequest().request(getContext(), this, "MSysParams");
		mHeadlayout.setTitle("");
	}
	
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clk_mTextView_huodong) {
			// Latitude is checked before city code. Without a location the toast shows and returns
			// even if the city code is also missing.
			if (TextUtils.isEmpty(AppConfig.latitude)) {
				ActivityLauncher.showToast("暂未获取到当前位置", getContext());
				return;
			}
			if (TextUtils.isEmpty(AppConfig.cityCode)) {
				// requireCity is called and the click returns without launching anything. Opening
				// the screen needs another tap once a city code exists.
				AppConfig.requireCity(getContext());
				return;
			}
			ActivityLauncher.startActivity(getContext(), FrgFujiaHuodong.class, TitleAct.class);
		}else if (v.getId() == R.id.clk_mTextView_jishi) {
			if (TextUtils.isEmpty(AppConfig.cityCode)) {
				AppConfig.requireCity(getContext());
				return;
			}
			ActivityLauncher.startActivity(getContext(), FrgFxJishi.class, TitleAct.class);
		}else if (v.getId() == R.id.clk_mTextView_rencai) {
			if (TextUtils.isEmpty(AppConfig.cityCode)) {
				AppConfig.requireCity(getContext());
				return;
			}
			ActivityLauncher.startActivity(getContext(), FrgFxRencai.class, TitleAct.class);
		}
	}
}
