/*
 * Shows one goods row in an order or a cart. bindOrderGoods fills it from an MOrderGoods, using
 * oldPrice and a delivery badge chosen by pay type, and adds no click handling. setValues fills it
 * from an MCart, using nowPrice, and makes the goods area open a goods page routed by CartHelper's
 * static settings. Both write the item info into the spec text, and the constructors run initViews
 * so the views exist before either bind.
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
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;

public class ItemOrderGoodsInfoLayout extends LinearLayout {

	private TextView titleText;
	private TextView infoText;
	private TextView priceText;
	private TextView numText;
	private TextView specText;
	private MImageView goodsImage;
	private ImageView deliveryImage;
	private RelativeLayout goodsLayout;

	public ItemOrderGoodsInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ItemOrderGoodsInfoLayout(Context context) {
		super(context);
		initViews();
	}

	public void initViews() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.item_ordergoodsinfolayout, this);
		goodsImage = (MImageView) view
				.findViewById(R.id.itemordergoodsinfo_mimg);
		priceText = (TextView) view
				.findViewById(R.id.itemordergoodsinfo_tvxianjia);
		numText = (TextView) view
				.findViewById(R.id.itemordergoodsinfo_tvnum);
		infoText = (TextView) view
				.findViewById(R.id.itemordergoodsinfo_tvother);
		titleText = (TextView) view
				.findViewById(R.id.itemordergoodsinfo_tvname);
		specText = (TextView) view
				.findViewById(R.id.itemordergoodsinfo_guige);
		deliveryImage = (ImageView) view
				.findViewById(R.id.itemordergoodsinfo_imghuodaofukuan);
		goodsLayout = (RelativeLayout) view
				.findViewById(R.id.itemordergoodsinfo_relayoutgoods);

	}

	/**
	 * A payType of 1 hides the delivery badge and every other value shows it, so 2 leaves it
	 * visible. This method leaves goodsLayout's click listener as it was.
	 */
	public void bindOrderGoods(final MOrderGoods orderGoods, int payType) {

		if (payType == 1) {
			deliveryImage.setVisibility(View.GONE);
		} else {
			deliveryImage.setVisibility(View.VISIBLE);
		}
		goodsImage.setObj(orderGoods.img);
		priceText.setText(orderGoods.oldPrice + " 元");
		numText.setText("x" + orderGoods.num);
		titleText.setText(orderGoods.title);
		specText.setText(orderGoods.info);

	}

	/**
	 * The listener captures cart, so a tap opens the goods of this bind. A nowPrice of 9.9 and a
	 * num of 2 show as "9.9 元" and "x2".
	 */
	public void setValues(final MCart cart) {

		goodsImage.setObj(cart.img);
		priceText.setText(cart.nowPrice + " 元");
		numText.setText("x" + cart.num);
		titleText.setText(cart.title);
		specText.setText(cart.info);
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
						// Host route: defaultActivityClass is started, and the goods page goes
						// along by name in "className".
						Intent intent = new Intent(getContext(),
								CartHelper.defaultActivityClass);
						intent.putExtra("className",
								CartHelper.goodsPageClass.getName());
						// Both routes send cart.goodsId under the "mid" key.
						intent.putExtra("mid", cart.goodsId);
						intent.putExtra("name", cart.title);
						getContext().startActivity(intent);
					} else {
						// Direct route: the goods page class is the intent's own target.
						Intent intent = new Intent();
						intent.setClass(getContext(),
								CartHelper.goodsPageClass);
						intent.putExtra("mid", cart.goodsId);
						intent.putExtra("name", cart.title);
						getContext().startActivity(intent);
					}
				} catch (Exception e) {
					// If the start fails, the exception is printed and the tap is otherwise
					// ignored.
					e.printStackTrace();
				}
			}
		});
	}
}
