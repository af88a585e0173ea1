/*
 * Binds an MMiniGoods to a product card with image, title, current price, struck-through old price
 * and sales count, and opens FrgGoodsDetail for it on tap. findViews applies the strike-through
 * once. Each bind replaces the texts and the container's click listener.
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

public class GoodsPriceHolder extends BaseHolder {
	public GoodsPriceHolder(View rootView) {
		this.rootView = rootView;
		context = this.rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_product_price, null);
		convertView.setTag(new GoodsPriceHolder(convertView));
		return convertView;
	}

	private void initViews() {
		rootView.setTag(this);
		findViews();
	}

	private void findViews() {
		container =(LinearLayout) rootView.findViewById(R.id.container);
		image =(MImageView) rootView.findViewById(R.id.iv_img);
		title =(TextView) rootView.findViewById(R.id.tv_title);
		price =(TextView) rootView.findViewById(R.id.tv_price);
		oldPrice =(TextView) rootView.findViewById(R.id.tv_old_price);
		sales =(TextView) rootView.findViewById(R.id.tv_sales);
		// OR-ing the flag keeps the TextView's existing paint flags, and setting it at lookup
		// means every later bind shows the old price struck through.
		oldPrice.setPaintFlags(oldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}
	
	public void bind(final MMiniGoods goods) {
		image.setObj(goods.logo);
		title.setText(goods.title);
		// price is shown as given, while oldPrice gets a ￥ prefix and sellCnt a fixed label
		// prefix; e.g. an oldPrice of "59" shows as ￥59.
		price.setText(goods.price);
		oldPrice.setText("￥"+goods.oldPrice);
		sales.setText("已售  "+goods.sellCnt);
		// A new listener on each bind captures this goods, so a reused card opens the goods it
		// currently shows.
		container.setOnClickListener(new View.OnClickListener() {
			@Override
            public void onClick(View v) {
				ActivityLauncher.startActivity(context, FrgGoodsDetail.class,TitleAct.class,"mid" ,goods.id);
            }
		});

	}

	public LinearLayout container;
	public MImageView image;
	public TextView title;
	public TextView price;
	public TextView oldPrice;
	public TextView sales;
}
