/*
 * Shows one bank payment option in a list row: an icon, the bank name, a top-up offer line and a
 * selection mark. A caller creates the row with create, sets the selected flag, then calls bind,
 * which picks the checked or unchecked drawable from that flag.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MBank;
import com.daltetia.psocial.R;

public class BankHolder extends BaseHolder {

	public BankHolder(View v) {
		rootView = v;
		context = rootView.getContext();
		setupView();
	}

	public MImageView image;
	public TextView title;
	public TextView price;
	public ImageView icon;

	private String code;
	/**
	 * Only bind reads this, so setSelected must come before bind for the mark to change; it stays
	 * false until set.
	 */
	private boolean selected = false;

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(2130969144, null);
		v.setTag(new BankHolder(v));
		return v;
	}

	private void setupView() {
		rootView.setTag(this);
		bindViews();
	}

	private void bindViews() {
		image = (MImageView) rootView.findViewById(R.id.image);
		title = (TextView) rootView.findViewById(R.id.title);
		price = (TextView) rootView.findViewById(R.id.price);
		icon = (ImageView) rootView.findViewById(R.id.icon);
	}

	public void bind(MBank data) {
		if (selected) {
			code = data.code;
			this.icon.setImageResource(R.drawable.hlj_ic_xuanze_h);
		} else {
			this.icon.setImageResource(R.drawable.hlj_ic_xuanze_n);
		}

		this.image.setObj(data.icon);
		this.title.setText(data.name);
		// With name X, full 100 and value 10 the text reads 使用X充值100元送10.
		this.price.setText("使用" + data.name + "充值" + data.full + "元送" + data.value);
  	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
