/*
 * Fills one list row that shows up to two goods side by side, taken from a MiniGoodsPair. The
 * first cell is always filled. The second cell is filled and shown only when the pair has a second
 * item, and is hidden otherwise. Each cell shows a logo, a title, a price, an old price with
 * strike-through, and a sold count, and opens FrgGoodsDetail with that item's id as mid when
 * tapped.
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
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.udowsmap.R;

/**
 * <pre>
 * 统一商品两列
 * </pre>
 */

public class GoodsHolder extends BaseHolder {

	public LinearLayout container;
	public MImageView imageView;
	public TextView titleView;
	public TextView priceView;
	public TextView oldPriceView;
	public TextView soldView;
	
	public LinearLayout secondContainer;
	public MImageView secondImageView;
	public TextView secondTitleView;
	public TextView secondPriceView;
	public TextView secondOldPriceView;
	public TextView secondSoldView;

	public GoodsHolder(View rootView) {
		this.rootView = rootView;
		this.context = this.rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	static public View create(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(2130969231, null);
		view.setTag(new GoodsHolder(view));
		return view;
	}
	
	private void initViews() {
		rootView.setTag(this);
		container = (LinearLayout) rootView.findViewById(2131756597);
		imageView = (MImageView) rootView.findViewById(R.id.mMImageView);
		titleView = (TextView) rootView.findViewById(2131756590);
		priceView = (TextView) rootView.findViewById(com.daltetia.psocial.R.id.mTextView_price);
		oldPriceView = (TextView) rootView.findViewById(2131757614);
		soldView = (TextView) rootView.findViewById(2131757615);

		secondContainer = (LinearLayout) rootView.findViewById(2131756598);
		secondImageView = (MImageView) rootView.findViewById(2131757616);
		secondTitleView = (TextView) rootView.findViewById(2131757617);
		secondPriceView = (TextView) rootView.findViewById(2131757618);
		secondOldPriceView = (TextView) rootView.findViewById(2131757619);
		secondSoldView = (TextView) rootView.findViewById(2131757620);
	}
	
	/**
	 * Click listeners are replaced on every bind, so a recycled row opens the goods it now shows;
	 * e.g. a pair whose first id is 7 opens the detail page with mid 7.
	 */
	public void bind(final MiniGoodsPair pair) {
		imageView.setObj(pair.getFirst().logo);
		titleView.setText(pair.getFirst().title);
		// Prices are shown as the currency sign followed by the value as string concatenation
		// renders it, e.g. price 12.5 gives "￥12.5".
		priceView.setText("￥" + pair.getFirst().price);
		// Strike-through is added to the paint's existing flags. The same applies to the second
		// cell.
		oldPriceView.getPaint().setFlags(oldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		oldPriceView.setText("￥" + pair.getFirst().oldPrice);
		soldView.setText("已售" + pair.getFirst().sellCnt);
		container.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", pair.getFirst().id);
			}
		});
		if (pair.getSecond() != null) {
			// Visibility is set back to VISIBLE because a recycled row may have been hidden by an
			// earlier bind with a one-item pair.
			secondContainer.setVisibility(View.VISIBLE);
			secondTitleView.setText(pair.getSecond().title);
			secondPriceView.setText("￥" + pair.getSecond().price);
			secondImageView.setObj(pair.getSecond().logo);
			secondOldPriceView.getPaint().setFlags(secondOldPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			secondOldPriceView.setText("￥" + pair.getSecond().oldPrice);
			secondSoldView.setText("已售" + pair.getSecond().sellCnt);
			secondContainer.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", pair.getSecond().id);
				}
			});
		} else {
			// INVISIBLE rather than GONE keeps the empty cell's space in the row's layout, so the
			// first cell is laid out as in a full row.
			secondContainer.setVisibility(View.INVISIBLE);
		}
	}
}
