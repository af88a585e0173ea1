/*
 * Fills a flash-sale goods row with picture, price, struck-through old price, title, stock,
 * percent sold and a buy button. The button's text, color and enabled state come from the global
 * AppConfig.seckillRunning flag and the remaining stock, and both the button and the surrounding
 * buy layout open the goods detail page.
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

import com.app.taoxin.AppConfig;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MMiniGoods;
import com.daltetia.udowsmap.R;

public class GoodsHolder3 extends BaseHolder {

	public GoodsHolder3(View v) {
		rootView = v;
		context = rootView.getContext();
		bindViews();
	}

	public MImageView image;
	public TextView price;
	public TextView oldPrice;
	public TextView title;
	public TextView stock;
	public TextView soldText;
	public TextView button;
	public LinearLayout buyLayout;

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		// Inflated with no parent, so the root's layout params from the XML are not applied; the
		// constructor also stores the holder as the view's tag.
		View v = LayoutInflater.from(context).inflate(2130969273, null);
		v.setTag(new GoodsHolder3(v));
		return v;
	}

	private void bindViews() {
		rootView.setTag(this);
		image = (MImageView) rootView.findViewById(R.id.mMImageView);
		title = (TextView) rootView.findViewById(R.id.mTextView);
		oldPrice = (TextView) rootView.findViewById(R.id.oldPrice);
		price = (TextView) rootView.findViewById(com.daltetia.psocial.R.id.mTextView_price);
		stock = (TextView) rootView.findViewById(R.id.mTextView3);
		soldText = (TextView) rootView.findViewById(R.id.soldText);
		button = (TextView) rootView.findViewById(R.id.button);
		buyLayout = (LinearLayout) rootView.findViewById(R.id.buyLayout);
		// Strike-through is added to the paint's flags. It is set once here, not per bind.
		oldPrice.getPaint().setFlags(oldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
	}

	public void bind(final MMiniGoods goods) {
		// Percent sold is (allCnt - total) / allCnt * 100, rounded to a whole number and kept as a
		// double: allCnt 200 and total 50 give 150 / 200 = 0.75, then 75.0, shown as 已抢购75.0%.
		// With both counts 0 the ratio is NaN and Math.round returns 0.
		double d = Math.round((double) (goods.allCnt.intValue() - goods.total.intValue()) / goods.allCnt.intValue() * 100.0 * 1.0)
				/ 1.0;
		System.out.println(">>>>>>>>>>>>>>>>>>>>>>" + d);
		this.image.setObj(goods.logo);
		price.setText(goods.price);
		oldPrice.setText("￥" + goods.oldPrice);
		title.setText(goods.title);
		stock.setText("库存  " + goods.total);
		soldText.setText("已抢购" + d + "%");

		// Every branch sets text, enabled state, background and sold-text visibility, so a
		// recycled row keeps nothing from the goods it showed before; INVISIBLE keeps the sold
		// text's space so the layout does not shift.
		if (AppConfig.seckillRunning) {
			if (goods.total.intValue() != 0) {
				button.setText("马上抢");
				button.setEnabled(true);
				buyLayout.setEnabled(true);
				button.setBackgroundColor(context.getResources().getColor(
						com.daltetia.psocial.R.color.F3));
				soldText.setVisibility(View.VISIBLE);
			} else {
				button.setText("抢光了");
				button.setEnabled(false);
				buyLayout.setEnabled(false);
				button.setBackgroundColor(context.getResources().getColor(
						com.daltetia.psocial.R.color.F9));
				soldText.setVisibility(View.INVISIBLE);
			}
		} else {
			button.setText("即将开始");
			button.setEnabled(false);
			buyLayout.setEnabled(false);
			button.setBackgroundColor(context.getResources().getColor(
					com.daltetia.psocial.R.color.F8));
			soldText.setVisibility(View.INVISIBLE);
		}

		// Both listeners open the same detail page with the goods id as mid and goodsType 3. They
		// are set on every bind, so they point at the current goods, and while the views are
		// disabled no tap reaches them.
		buyLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", goods.id, "goodsType", 3);
			}
		});
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", goods.id, "goodsType", 3);
			}
		});
	}
}
