/*
 * Shows the store behind an MScGoods entry, with its logo, title and remark, and opens
 * FrgStoreDetail for that store. Two click paths lead there: the container uses a
 * StoreClickListener that calls openStore, and the visit button is handled by this holder's
 * onClick through the goods field.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgStoreDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MScGoods;

public class GoodsStoreHolder extends BaseHolder {
	public GoodsStoreHolder(View view) {
		rootView = view;
		context = rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				2130969294, null);
		convertView.setTag(new GoodsStoreHolder(convertView));
		return convertView;
	}

	private void initViews() {
		rootView.setTag(this);
		findViews();
		// Circular mode is set once at setup rather than on every bind.
		logo.setCircle(true);
		visitButton.setOnClickListener(this);
	}

	private void findViews() {
		title = (TextView) rootView.findViewById(2131756104);
		logo = (MImageView) rootView.findViewById(2131757727);
		extra = (TextView) rootView.findViewById(2131757729);
		remark = (TextView) rootView.findViewById(2131757730);
		visitButton = (Button) rootView.findViewById(2131757728);
		container = (LinearLayout) rootView.findViewById(2131757726);
	}
	/**
	 * Written by bind and read by onClick for the visit button.
	 */
	public MScGoods goods;
	public void bind(final MScGoods goods) {
		this.goods =goods;
		// With no store, logo, title and extra are left unchanged, so they keep whatever the view
		// showed before.
		if(goods.store !=null){
			logo.setObj(goods.store.logo);
			title.setText(goods.store.title);
			extra.setText(goods.store.remark);
		}
		// This listener keeps this bind's goods. The visit button instead reads the goods field at
		// click time, and both paths open nothing when goods.store is null.
		container.setOnClickListener(StoreClickListener.create(this,goods));
	}
	
	/**
	 * Called from StoreClickListener with the goods captured at bind time; the store id is passed
	 * under "mid".
	 */
	void openStore(MScGoods goods ,View view) {
		if (goods.store == null) {
			return;
		}
		ActivityLauncher.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid",goods.store.id);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// This is the same id findViews used for visitButton, so only that button reaches this
		// case.
		case 2131757728:
			if (goods.store == null) {
				break;
			}
			ActivityLauncher.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid",goods.store.id);
			break;

		default:
			break;
		}
	}

	public TextView title;
	public MImageView logo;
	public TextView extra;
	public TextView remark;
	public Button visitButton;
	public LinearLayout container;
}
