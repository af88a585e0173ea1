/*
 * One cart line. bindCart shows an MCart either as an off-sale placeholder (isExist nonzero) or as
 * a full row with prices, a quantity stepper, a check box and the layout chosen by
 * StoreInfoItem.showType. The plus and minus buttons change the count locally and debounce the
 * server edit: each tap cancels this row's pending syncRunnable on the shared Handler and posts it
 * again 500 ms later, so a burst of taps sends one EditShopCart with the final count. Server
 * replies come back by method name to MEditShopCart, MDelShopCart and MGoodsDetail, and on success
 * events go to ShoppingCarAct. Tapping the spec text fetches the goods detail and opens a bottom
 * spec dialog.
 */
package com.daltetia.shoppingcar.widget;


import com.mdx.framework.FrameworkInit;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MCart;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.DelShopCart;
import com.daltetia.common.proto.api.EditShopCart;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter.CartGoodsAdapter;
import com.daltetia.shoppingcar.adapter2.StoreInfoItem;

public class ItemStoreInfoLayout extends LinearLayout implements View.OnClickListener {

	private CheckBox checkBox;
	private MImageView goodsImage;
	private TextView nameText;
	private TextView numText;
	private TextView otherText;
	private TextView priceText;
	private TextView originalPriceText;
	private Button addButton;
	private Button minusButton;
	private TextView quantityEdit;
	private StoreInfoItem cartItem;
	private TextView numLabel;
	private EditShopCart cartApi;
	private DelShopCart goodsApi;
	/**
	 * Static, so it is shared by every row; removeCallbacks takes only the given runnable, so one
	 * row's taps don't cancel another row's pending edit.
	 */
	static Handler handler = new Handler();
	private Runnable syncRunnable;
	/**
	 * Debounce window in milliseconds between the last stepper tap and the server edit.
	 */
	private static int repeatDelay = 500;
	/**
	 * Last count set by the stepper; syncRunnable reads it when it fires, not when it is posted.
	 */
	private int quantity;
	/**
	 * Upper bounds set by bindCart; Integer.MAX_VALUE means no limit.
	 */
	private int maxPerOrder;
	private int maxTotal;
	private LinearLayout frontLayout;
	private LinearLayout belowLayout;
	private LinearLayout delLayout;
	private ImageButton delButton;
	private TextView specText;
	private MCart cart;
	private Dialog specDialog;
	private TextView specLabel;

	public ItemStoreInfoLayout(Context context) {
		super(context);
		initViews();
	}

	public ItemStoreInfoLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	/**
	 * The count never drops below 1: "1" and "0" are left as they are. Example: "3" becomes 2 in
	 * cartItem and on screen, and an edit to 2 is queued.
	 */
	private void decreaseQuantity() {
		String str = quantityEdit.getText().toString().trim();
		if (TextUtils.isEmpty(str)) {
			return;
		}

		if (str.equals("1")) {
			return;
		}
		if (str.equals("0")) {
			return;
		}
		int i = Integer.parseInt(str);
		i--;
		cartItem.setGoodsNum(i);
		quantityEdit.setText(String.valueOf(i));
		// Read back from the text just written, so it equals i.
		quantity = Integer.valueOf(quantityEdit.getText().toString().trim());
		handler.removeCallbacks(syncRunnable);
		handler.postDelayed(syncRunnable, repeatDelay);
	}

	/**
	 * On success sends event 2 to ShoppingCarAct; a failed reply changes nothing.
	 */
	public void MDelShopCart(ApiResult api) {
		if(api.getCode() != 0 || api.getData() == null) {
			return;
		}
		FrameworkInit.executor.send("ShoppingCarAct", 2, "");
	}

	/**
	 * On success event 1 goes to ShoppingCarAct; a sync queued by a later tap still runs.
	 */
	public void MEditShopCart(ApiResult api) {
		if(api.getCode() != 0 || api.getData() == null) {
			return;
		}
		FrameworkInit.executor.send("ShoppingCarAct", 1, "");
	}

	/**
	 * Opens the spec dialog, then fills the CartHelper maps with each son id, mapping to title in
	 * specTitles and to img in specImages.
	 */
	public void MGoodsDetail(ApiResult api) {
		showSpecDialog((MScGoods)api.getData());
		for (int i = 0; i < ((MScGoods)api.getData()).sn.size(); i++) {
			for (int j = 0; j < ((MScGoods)api.getData()).sn.get(i).sons.size(); j++) {
				CartHelper.specTitles.put(((MScGoods)api.getData()).sn.get(i).sons.get(j).id, ((MScGoods)api.getData()).sn.get(i).sons.get(j).title);
				CartHelper.specImages.put(((MScGoods)api.getData()).sn.get(i).sons.get(j).id, ((MScGoods)api.getData()).sn.get(i).sons.get(j).img);
			}
		}
	}

	/**
	 * Example: with max 5 and total -1, a tap at 5 gives 6, which exceeds maxPerOrder, so a long
	 * toast shows and the count, cartItem and server stay at 5.
	 */
	private void increaseQuantity() {
		String str = quantityEdit.getText().toString().trim();
		if (TextUtils.isEmpty(str)) {
			return;
		}

		int i = Integer.parseInt(str);
		i++;
		if (i > maxPerOrder || i > maxTotal) {
			Toast.makeText(getContext(), "购买数量超出商品数量", Toast.LENGTH_LONG).show();
			return;
		}
		cartItem.setGoodsNum(i);
		quantityEdit.setText(String.valueOf(i));
		quantity = Integer.valueOf(quantityEdit.getText().toString().trim());
		handler.removeCallbacks(syncRunnable);
		handler.postDelayed(syncRunnable, repeatDelay);
	}

	public void initViews() {

		View rootView = LayoutInflater.from(getContext()).inflate(R.layout.item_card_middle, this);
		checkBox = (CheckBox) rootView.findViewById(R.id.itemstoreinfo_checkbox);
		goodsImage = (MImageView) rootView.findViewById(R.id.itemstoreinfo_mimg);
		nameText = (TextView) rootView.findViewById(R.id.itemstoreinfo_tvname);
		numText = (TextView) rootView.findViewById(R.id.itemstoreinfo_tvnum);
		numLabel = (TextView) rootView.findViewById(R.id.mTextView_num);
		otherText = (TextView) rootView.findViewById(R.id.itemstoreinfo_tvother);
		priceText = (TextView) rootView.findViewById(R.id.itemstoreinfo_tvxianjia);
		originalPriceText = (TextView) rootView.findViewById(R.id.itemstoreinfo_tvyuanjia);
		addButton = (Button) rootView.findViewById(R.id.itemstoreinfo_btnjia);
		minusButton = (Button) rootView.findViewById(R.id.itemstoreinfo_btnjian);
		quantityEdit = (TextView) rootView.findViewById(R.id.itemstoreinfo_edtnum);
		frontLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_front);
		belowLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_below);
		delLayout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout_del);
		delButton = (ImageButton) rootView.findViewById(R.id.mImageButton_del);
		specLabel = (TextView) rootView.findViewById(R.id.mTextView_guige);
		specText = (TextView) rootView.findViewById(R.id.mTextView_guige2);
		// Both request objects are made once per view and reused on every later bind.
		cartApi = ProtoFactory.createEditShopCart();
		goodsApi = ProtoFactory.createDelShopCart();
		originalPriceText.getPaint().setAntiAlias(true);
		// Strikes through the original price.
		originalPriceText.getPaint().setFlags(originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		addButton.setOnClickListener(this);
		minusButton.setOnClickListener(this);
		specText.setOnClickListener(com.mdx.framework.util.ActivityLauncher.clickListener(this));
	}

	/**
	 * Writes the check state through to cartItem, then posts event 1 so the cart recomputes.
	 */
	CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			cartItem.setChecked(isChecked);
			FrameworkInit.executor.send("ShoppingCarAct", 1, "");
		}
	};

	/**
	 * Rows are reused, so the listeners and syncRunnable are rebuilt on each bind.
	 * CartHelper.lastGoodsId is global, and the row bound last sets it.
	 */
	public void bindCart(MCart cart, StoreInfoItem selectableCart) {
		cartItem = selectableCart;
		this.cart = cart;
		CartHelper.lastGoodsId = cart.goodsId;
		// A null isExist counts as on sale. The off-sale branch sets only the title, the
		// placeholder image and the hidden check box, and the other views keep what an earlier
		// bind gave them.
		if (cart.isExist != null && (cart.isExist != 0)) {
			nameText.setText(cart.title);
			goodsImage.setImageResource(R.drawable.cart_df_xiajia);
			checkBox.setVisibility(View.GONE);
			selectableCart.setExist(1);
		} else {
			selectableCart.setExist(0);
			goodsImage.setObj(cart.img);
			nameText.setText(cart.title);
			numLabel.setText("x" + selectableCart.getGoodsNum());
			quantityEdit.setText("" + selectableCart.getGoodsNum());
			priceText.setText("￥" + cart.nowPrice);
			originalPriceText.setText("￥" + cart.oldPrice);
			specLabel.setText(cart.info);
			specText.setText(cart.info);
			// A max of 0 and a total of -1 each mean unlimited. Example: max 0 with total 8 lets
			// the stepper reach 8 and no higher.
			if (cart.max == 0) {
				maxPerOrder = Integer.MAX_VALUE;
			} else {
				maxPerOrder = cart.max;
			}
			if (cart.total == -1) {
				maxTotal = Integer.MAX_VALUE;
			} else {
				maxTotal = cart.total;
			}
			// showType 0 shows only the front layout, 1 shows the lower layout, 2 adds the delete
			// strip; any other value leaves visibility as it was.
			if (selectableCart.showType == 0) {
				frontLayout.setVisibility(View.VISIBLE);
				belowLayout.setVisibility(View.GONE);
				delLayout.setVisibility(View.GONE);
			} else if (selectableCart.showType == 1) {
				frontLayout.setVisibility(View.GONE);
				belowLayout.setVisibility(View.VISIBLE);
				delLayout.setVisibility(View.GONE);
				
			} else if (selectableCart.showType == 2) {
				frontLayout.setVisibility(View.GONE);
				belowLayout.setVisibility(View.VISIBLE);
				delLayout.setVisibility(View.VISIBLE);
			}
			selectableCart.setPrice(cart.nowPrice);
			checkBox.setVisibility(View.VISIBLE);
			// The listener is detached while the saved state is restored, so rebinding a reused
			// row neither rewrites cartItem nor sends event 1.
			checkBox.setOnCheckedChangeListener(null);
			checkBox.setChecked(cartItem.checked);
			checkBox.setOnCheckedChangeListener(checkChangeListener);
			// Reads cartItem's id and the quantity field at the moment it runs.
			syncRunnable = new Runnable() {
				@Override
				public void run() {
					editCart(cartItem.getData().id, quantity);
				}
			};
			frontLayout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(final View v) {
					try {
						// No navigation until goodsPageClass is set. Both branches pass
						// goodsId as "mid".
						if (CartHelper.goodsPageClass == null) {
							return;
						}
						Intent intent;
						if (CartHelper.openInHostActivity) {
							intent = new Intent(getContext(),
									CartHelper.defaultActivityClass);
							intent.putExtra("className",
									CartHelper.goodsPageClass.getName());
							intent.putExtra("mid", cart.goodsId);
							intent.putExtra("name", cart.title);
							getContext().startActivity(intent);
						} else {
							intent = new Intent();
							intent.setClass(getContext(),
									CartHelper.goodsPageClass);
							intent.putExtra("mid", cart.goodsId);
							intent.putExtra("name", cart.title);
							getContext().startActivity(intent);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
			delButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Deletes by the cart item id held in cartItem, not by goodsId.
					goodsApi.execute(getContext(), ItemStoreInfoLayout.this, "MDelShopCart", cartItem.getData().id);
					
				}
			});
		}
	}

	/**
	 * 显示规格选择弹层
	 */
	public void showSpecDialog(MScGoods scGoods) {
		// A tap while the dialog is already showing is ignored.
		if (specDialog != null && specDialog.isShowing()) {
			return;
		}
		// The created view carries its holder as its tag, which is fetched after show to bind the
		// goods, dialog, item and cart.
		View dialogView = SpecDialogHolder.create(getContext(), null);
		specDialog = new Dialog(getContext(), R.style.dialog_1);
		specDialog.setContentView(dialogView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		Display d = ((MActivityActionbar)getContext()).getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
		WindowManager.LayoutParams p = specDialog.getWindow().getAttributes(); // 获取对话框当前的参值
		p.width = d.getWidth(); // 宽度为屏幕宽度
		p.gravity = Gravity.BOTTOM;
		specDialog.getWindow().setAttributes(p); // 设置生效
		specDialog.show();
		specDialog.setCanceledOnTouchOutside(true);
		((SpecDialogHolder) dialogView.getTag()).bind(scGoods, specDialog, cartItem, cart);
		// Clears the selections shared through CartGoodsAdapter's static chosenValues each time
		// the dialog opens.
		CartGoodsAdapter.chosenValues.getSelectedSns().clear();
	}

	/**
	 * The count is sent as a double; the reply is routed to MEditShopCart.
	 */
	public void editCart(String id, double num) {
		cartApi.execute(getContext(), this, "MEditShopCart", id, num);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.itemstoreinfo_btnjia) {
			increaseQuantity();
		} else if (v.getId() == R.id.itemstoreinfo_btnjian) {
			decreaseQuantity();
		} else if (v.getId() == R.id.mTextView_guige2) {
			// 有规格时请求商品详情，再弹出规格选择层
			if (cart.hasSn == 1) {
				ProtoFactory.createGoodsDetailRequest().execute(getContext(), this, "MGoodsDetail", cart.goodsId);
			} else {
				Toast.makeText(getContext(), "暂无规格", Toast.LENGTH_SHORT).show();
			}
		}
	}
}
