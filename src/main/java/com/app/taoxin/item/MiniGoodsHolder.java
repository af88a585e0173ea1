/*
 * Shows one small goods cell. create inflates the cell and tags it with the holder, and init
 * caches the views, strikes through the old price and routes container taps to this holder. bind
 * stores the MMiniGoods and fills the logo, title, price, old price and sales count. A tap then
 * opens FrgGoodsDetail in TitleAct with the stored goods id.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgGoodsDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.ouyu.R;

public class MiniGoodsHolder extends BaseHolder {
	
	public LinearLayout container;
	public MImageView logo;
	public TextView titleText;
	public TextView priceText;
	public TextView oldPriceText;
	public TextView sellCountText;
	
	/**
	 * Set only by bind and read by onClick, so a tap before the first bind would find it null.
	 */
	private MMiniGoods goods;
	
	public MiniGoodsHolder(View root) {
		super();
		this.rootView = root;
		this.context = this.rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(R.layout.item_mini_goods, null);
		MiniGoodsHolder viewHolder = new MiniGoodsHolder(v);
		v.setTag(viewHolder);
		return v;
	}
	
	private void init(){
		this.rootView.setTag(this);
		container = (LinearLayout) this.rootView.findViewById(R.id.container);
		logo = (MImageView) this.rootView.findViewById(R.id.iv_logo);
		titleText = (TextView) this.rootView.findViewById(R.id.tv_title);
		priceText = (TextView) this.rootView.findViewById(R.id.tv_price);
		oldPriceText = (TextView) this.rootView.findViewById(R.id.tv_oldprice);
		sellCountText = (TextView) this.rootView.findViewById(R.id.tv_sellCount);
		// Strike-through is added to the paint's existing flags, keeping the defaults.
		this.oldPriceText.getPaint().setFlags(this.oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG );
		
		container.setOnClickListener(MiniGoodsHolder.this);
	}
	
	public void bind(MMiniGoods goods){
		this.goods = goods;
		// A null sellCnt is replaced with 0 in the passed object itself, so the label shows 0
		// instead of "null" and the caller's model keeps the change.
		if(goods.sellCnt == null){
			goods.sellCnt = 0;
		}
		this.logo.setObj(goods.logo);
		this.titleText.setText(goods.title);
		this.priceText.setText(goods.price);
		this.oldPriceText.setText("￥"+goods.oldPrice);
		this.sellCountText.setText("已售  "+goods.sellCnt);
	}

	@Override
	public void onClick(View v) {
		// Only the container is registered with this listener, and the id check means any other
		// view routed here would not launch the detail page.
		if (v.getId() == R.id.container) {
			ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", goods.id);
		}
	}
}
