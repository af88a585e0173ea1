/*
 * Shows a promotion banner image for an MSalesAct and routes taps by the act's type. bind sets the
 * image and a click listener built by SalesClickListener2.of from this holder and the data, and
 * openAct picks the screen and arguments for each type.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgHaibao;
import com.app.taoxin.frg.FrgNewStore;
import com.app.taoxin.frg.FrgPtDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MSalesAct;
import com.daltetia.psocial.R;

public class SalesBannerHolder extends BaseHolder {
	public SalesBannerHolder(View view) {
		rootView = view;
		context = rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.item_hot_salesbanner, null);
		convertView.setTag(new SalesBannerHolder(convertView));
		return convertView;
	}

	private void initViews() {
		rootView.setTag(this);
		findViews();
	}

	void openAct(final MSalesAct data,View v) {
		// Types 1 and 2 open FrgNewStore with the same arguments except the type value, 3 opens
		// FrgHaibao, 4 opens FrgPtDetail, and any other type opens nothing.
		switch (data.type) {
		case 1:
			// A null or empty remark is passed as an empty string, since TextUtils.isEmpty is true
			// for both.
			ActivityLauncher.startActivity(context, FrgNewStore.class, TitleAct.class,
					"title", data.name, "mid", data.id, "type",1, "headImg",
					data.headImg, "color", data.color, "remark",
					TextUtils.isEmpty(data.remark) ? "" : data.remark);
			break;
		case 2:
			ActivityLauncher.startActivity(context, FrgNewStore.class, TitleAct.class,
					"title", data.name, "mid", data.id, "type",2, "headImg",
					data.headImg, "color", data.color, "remark",
					TextUtils.isEmpty(data.remark) ? "" : data.remark);
			break;
		case 3:
			// Here redirectContent, not id, goes under "mid", and redirectType goes under "type".
			ActivityLauncher.startActivity(context, FrgHaibao.class, TitleAct.class,
					"title", data.name, "mid", data.redirectContent, "type",
					data.redirectType, "poster", data.poster);
			break;
		case 4:
			// Type 4 uses a fixed title string and passes redirectContent as the url.
			ActivityLauncher.startActivity(context, FrgPtDetail.class, TitleAct.class,
					"title", "详情", "url", data.redirectContent);
			break;
		default:
			break;
		}
	}
	private void findViews() {
		banner = (MImageView) rootView.findViewById(R.id.miv_img);
	}
	
	public void bind(final MSalesAct data){
		banner.setObj(data.img);
		banner.setOnClickListener(SalesClickListener2.of(this, data));
	}
	public MImageView banner;
}
