/*
 * Shows one purchased item of an order as a row. The view inflates its layout into itself, and
 * bindData copies image, price, count and description from an MOrderGoods into the looked-up
 * views. A tap on the goods area opens a goods page, and the route is chosen from CartHelper's
 * static settings at tap time. Both constructors run initViews first, so the view fields are set
 * before any bindData call.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;

public class ItemMyOrderGoodsInfoLayout extends LinearLayout implements
		View.OnClickListener {

	private TextView titleText;
	private TextView infoText;
	private TextView priceText;
	private TextView numText;
	private MImageView goodsImage;
	private ImageView deliveryImage;
	private RelativeLayout goodsLayout;
	private MOrderGoods order;
	private String tag;

	public ItemMyOrderGoodsInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ItemMyOrderGoodsInfoLayout(Context context) {
		super(context);
		initViews();
	}

	/**
	 * Inflates with this as the root, so the layout's children become children of this row and
	 * findViewById on the returned view searches them.
	 */
	public void initViews() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.item_myordergoodsinfolayout, this);
		goodsImage = (MImageView) view
				.findViewById(R.id.itemmyordergoodsinfo_mimg);
		priceText = (TextView) view
				.findViewById(R.id.itemmyordergoodsinfo_tvxianjia);
		numText = (TextView) view
				.findViewById(R.id.itemmyordergoodsinfo_tvnum);
		infoText = (TextView) view
				.findViewById(R.id.itemmyordergoodsinfo_tvother);
		titleText = (TextView) view
				.findViewById(R.id.itemmyordergoodsinfo_tvname);
		deliveryImage = (ImageView) view
				.findViewById(R.id.itemmyordergoodsinfo_imghuodaofukuan);
		goodsLayout = (RelativeLayout) view
				.findViewById(R.id.itemmyordergoodsinfo_relayoutgoods);

	}

	/**
	 * Each call replaces the goodsLayout listener, and that listener captures orderGoods, so a tap
	 * opens the goods of the latest bind. An oldPrice of 12.5 and a num of 3 show as "12.5 元" and
	 * "x3".
	 */
	public void bindData(final MOrderGoods orderGoods, int type, String tag) {
		order = orderGoods;
		this.tag = tag;
		goodsImage.setObj(orderGoods.img);
		priceText.setText(orderGoods.oldPrice + " 元");
		numText.setText("x" + orderGoods.num);
		infoText.setText(orderGoods.info);
		titleText.setText(orderGoods.title);
		goodsLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				try {
					// Both routes need goodsPageClass, either as the target or as the
					// "className" extra, so without it the tap does nothing.
					if (CartHelper.goodsPageClass == null)
						return;
					// Either open the goods page through the host activity or directly
					if (CartHelper.openInHostActivity) {
						// Host route: the activity started is defaultActivityClass, and the real
						// page travels as its class name in the "className" extra.
						Intent intent = new Intent(getContext(),
								CartHelper.defaultActivityClass);
						intent.putExtra("className",
								CartHelper.goodsPageClass.getName());
						// Both routes send goodsId under the same "mid" key.
						intent.putExtra("mid", orderGoods.goodsId);
						intent.putExtra("name", orderGoods.title);
						getContext().startActivity(intent);
					} else {
						Intent intent = new Intent();
						// Direct route: the goods page class itself is the intent's target.
						intent.setClass(getContext(),
								CartHelper.goodsPageClass);
						intent.putExtra("mid", orderGoods.goodsId);
						intent.putExtra("name", orderGoods.title);
						getContext().startActivity(intent);
					}
				} catch (Exception e) {
					// If the activity fails to start, the exception is printed and the tap has no
					// other effect.
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Does nothing; taps on the goods area are handled by the listener set in bindData.
	 */
	@Override
	public void onClick(View v) {

	}
}
