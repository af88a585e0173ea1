/*
 * Binds an MSalesAct image to a hot-sales item and routes taps through openAct by the act's type.
 * The constructor looks up the title, extra and image views, while bind sets only the image and
 * its click listener, built by SalesClickListener.create from this holder and the data.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.frg.FrgHaibao;
import com.app.taoxin.frg.FrgNewStore;
import com.app.taoxin.frg.FrgPtDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MSalesAct;
import com.daltetia.ouyu.R;

public class SalesItemHolder extends BaseHolder {
	public SalesItemHolder(View view) {
		rootView = view;
		context = rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_sales, null);
		convertView.setTag(new SalesItemHolder(convertView));
		return convertView;
	}

	private void initViews() {
		rootView.setTag(this);
		findViews();
	}

	private void findViews() {
		title = (TextView) rootView.findViewById(R.id.tv_title);
		extra = (TextView) rootView.findViewById(R.id.tv_extra);
		image = (MImageView) rootView.findViewById(R.id.miv_icon);
	}
	
	/**
	 * Same type routing as SalesBannerHolder.openAct. The difference is that type 4 uses data.name
	 * as the title.
	 */
	void openAct(final MSalesAct data,View v) {
		// Types 1 and 2 pass id under "mid" and their own number as "type", type 3 passes
		// redirectContent under "mid", and an unlisted type opens nothing; e.g. type 2 opens
		// FrgNewStore with type 2.
		switch (data.type) {
		case 1:
			// remark becomes an empty string when it is null or empty, as TextUtils.isEmpty is
			// true for both.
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
			ActivityLauncher.startActivity(context, FrgHaibao.class, TitleAct.class,
					"title", data.name, "mid", data.redirectContent, "type",
					data.redirectType, "poster", data.poster);
			break;
		case 4:
			// redirectContent is passed as the url.
			ActivityLauncher.startActivity(context, FrgPtDetail.class, TitleAct.class,
					"title", data.name, "url", data.redirectContent);
			break;
		default:
			break;
		}
	}

	public void bind(final MSalesAct data){
		image.setObj(data.img);
		// The listener is rebuilt from this data on each bind, so a reused item does not keep the
		// act it showed before.
		image.setOnClickListener(SalesClickListener.create(this, data));
	}
	public MImageView image;
	public TextView title;
	public TextView extra;
}
