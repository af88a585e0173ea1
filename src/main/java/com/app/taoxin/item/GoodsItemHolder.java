/*
 * Binds an MMiniGoods to a product tile that shows its logo and title, and opens FrgGoodsDetail
 * for that goods when the tile is tapped. The holder listens on the container itself, and bind
 * stores the goods so onClick can read its id.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgGoodsDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.psocial.R;

public class GoodsItemHolder extends BaseHolder {
	public GoodsItemHolder(View view) {
		rootView = view;
		context = rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_index_plat_store_product, null);
		convertView.setTag(new GoodsItemHolder(convertView));
		return convertView;
	}

	private void initViews() {
		rootView.setTag(this);
		findViews();
		// Registered once here. Because the holder is the listener, a rebound tile opens the goods
		// from its latest bind.
		container.setOnClickListener(this);
	}

	private void findViews() {
		container = (RelativeLayout) rootView.findViewById(R.id.container);
		image = (MImageView) rootView.findViewById(R.id.iv_img);
		// title is looked up through com.daltetia.ouyu.R rather than the imported R class.
		title = (TextView) rootView.findViewById(com.daltetia.ouyu.R.id.tv_title);
	}

	/**
	 * Set by bind and read by onClick; it holds the goods from the most recent bind.
	 */
	private MMiniGoods goods;
	public void bind(MMiniGoods goods) {
		this.goods = goods;
		image.setObj(goods.logo);
		title.setText(goods.title);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.container:
			ActivityLauncher.startActivity(context, FrgGoodsDetail.class,TitleAct.class,"mid" ,goods.id);
			break;
		default:
			break;
		}
	}

	public RelativeLayout container;
	public MImageView image;
	public TextView title;
}
