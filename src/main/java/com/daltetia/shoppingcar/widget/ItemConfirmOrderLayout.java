/*
 * Renders one store's block on an order confirmation screen and turns the user's edits there into
 * messages for the hosting screen. initViews inflates the layout and looks up its child views, and
 * bindData then fills them from an MShoppingCart and a ConfirmOrderItem and keeps both for the
 * click handlers, so bindData must run before any handler fires. Quantity taps change the count
 * shown, and a static Handler sends the new count to "ConfirmOrderAct" through
 * FrameworkInit.executor after a 500 ms pause. A coupon list result opens a bottom dialog of up to
 * four coupons, and each choice is reported with codes 203, 204 and 1011. Pay type, delivery,
 * time, message and seat edits go through CartHelper or ActivityLauncher.
 */
package com.daltetia.shoppingcar.widget;


import com.mdx.framework.FrameworkInit;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MCoupon;
import com.daltetia.common.proto.MCouponList;
import com.daltetia.common.proto.MShoppingCart;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter.CartAdapter;
import com.daltetia.shoppingcar.adapter2.ConfirmOrderItem;
import com.daltetia.shoppingcar.fragment.FrgXuanZuo;
import com.daltetia.shoppingcar.frg.FrgLiuyan;

import java.util.List;

/**
 * Registered as its own OnClickListener for the plus, minus, store header, seat and time views;
 * the other rows get lambdas or anonymous listeners in bindData and showCouponDialog.
 */
public class ItemConfirmOrderLayout extends LinearLayout implements
		View.OnClickListener {
	private TextView storeNameText;
	private TextView deliveryFeeText;
	private TextView payTypeText;
	private TextView totalNumText;
	private TextView goodsNumText;
	private TextView totalPriceText;
	private TextView messageText;
	private TextView shippingText;
	private TextView couponText;
	private RelativeLayout timeLayout;
	private RelativeLayout seatLayout;
	private TextView seatText;
	private TextView timeText;
	private ImageView couponArrow;
	private RelativeLayout deliveryLayout;
	private RelativeLayout storeCouponLayout;
	private RelativeLayout payTypeLayout;
	private RelativeLayout quantityLayout;
	private ImageView quantityImage;
	private ImageView couponImage;
	public LinearLayout fullCutLayout;
	public LinearLayout newUserLayout;
	public TextView fullCutText;
	public TextView newUserText;
	// 分享红包
	private RelativeLayout redPacketLayout;
	private TextView redPacketText;

	private LinearLayout shopLayout, couponLayout;
	private Button plusButton, minusButton;
	private ImageView storeCouponLine;
	private LinearLayout goodsContainer;
	private TextView couponInfoText;
	private ImageView timeArrow;

	private CartAdapter goodsAdapter;
	private MShoppingCart cart;

	/**
	 * Bounds for the quantity buttons, filled in bindData from the goods entries;
	 * Integer.MAX_VALUE stands for no limit.
	 */
	private int stockTotal, maxPerOrder;
	/**
	 * Count last written to goodsNumText by the plus or minus button; refreshTask reads this field
	 * when it runs, not when it is posted, so the delayed send carries the newest count.
	 */
	private int quantity;
	private MImageView storeImage;

	private ConfirmOrderItem orderInfo;
	/**
	 * Ids of the coupon picked in the dialog; they stay empty until a coupon row is tapped, are
	 * set back to empty by the no-coupon row, and travel in the code 1011 array from
	 * refreshCouponPrice.
	 */
	private String couponId = "";
	private String userCouponId = "";

	/**
	 * Copied from orderInfo.getTotal() in bindData.
	 */
	private Double goodsTotal = 0.0;
	/**
	 * Sum of the full-cut and new-user discounts added in bindData; for example fullCut 5 and
	 * newCut 3 add 8.0.
	 */
	private Double cutTotal = 0.0;
	/**
	 * The cart's own coupon value, parsed in bindData; it stays 0.0 when cart.coupon.value is
	 * empty and is the first number in the code 204 and 1011 messages.
	 */
	private Double couponValue = 0.0;
	/**
	 * Value of the coupon row last tapped in the dialog, 0 after the no-coupon row;
	 * refreshCouponPrice receives it as keyMoney.
	 */
	private Double selectedCouponValue = 0.0;
	private RelativeLayout deductLayout;
	private TextView deductText;
	private Context context;

	public ItemConfirmOrderLayout(Context context) {
		super(context);
		this.context = context;
		// Both constructors inflate and look up the children at once, so the view fields are set
		// before bindData can run.
		initViews();
	}

	public ItemConfirmOrderLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initViews();
	}

	/**
	 * 配送方式
	 * 
	 * @param view
	 *            view
	 */
	private void showDeliveryChoice(View view) {
		// Same static store id hand-off as in onPayTypeClick; the dialog gets mode 0, the key
		// "express" and shippingText.
		CartHelper.pickerStoreId = cart.storeId;
		CartHelper.showInputDialog(this.getContext(), 0, "express", shippingText);
	}

	/**
	 * 打开留言板
	 * 
	 * @param cart
	 *            卖家信息
	 * @param view
	 *            view
	 */
	private void openMessageDialog(final MShoppingCart cart, final View view) {
		// Starts FrgLiuyan inside a TitleAct for a result with request code 1; the Object array is
		// laid out as key/value pairs, giving the title, the store id under "mid" and the current
		// message text under "content".
		ActivityLauncher.startActivityForResult((Activity) getContext(), 1, FrgLiuyan.class, TitleAct.class,
				new Object[] { "title", "留言", "mid", cart.storeId, "content",
						messageText.getText().toString() });
	}

	/**
	 * 减少商品数量的方法
	 */
	private void decreaseQuantity() {
		String quantityStr = goodsNumText.getText().toString().trim(); 
		// Empty text leaves the count as it is; trimming lets surrounding spaces through the
		// checks.
		if (TextUtils.isEmpty(quantityStr)) {
			return;
		}

		// A count of "1" returns early, so this button stops at 1; text that is not a number makes
		// parseInt throw NumberFormatException.
		if (quantityStr.equals("1")) {
			return;
		}
		int minus = Integer.parseInt(quantityStr) - 1;

		// The new count is checked against the same two limits as in increaseQuantity; on failure
		// a long toast shows and the text stays unchanged.
		if (minus > maxPerOrder || minus > stockTotal) {
			Toast.makeText(getContext(), "购买数量超出商品数量", Toast.LENGTH_LONG)
					.show();
			return;
		}
		goodsNumText.setText(String.valueOf(minus));
		// The count is read back from the text just set, so quantity and the shown number agree.
		quantity = Integer.valueOf(goodsNumText.getText().toString().trim());
		// Removing the pending task before posting again collapses quick taps into one send: taps
		// at 0, 200 and 400 ms give a single send near 900 ms carrying the last count.
		handler.removeCallbacks(refreshTask);
		handler.postDelayed(refreshTask, refreshDelay);
	}

	/**
	 * 支付方式
	 * 
	 * @param view
	 *            view
	 */
	final void onPayTypeClick(View view) {
		// CartHelper.pickerStoreId is a static field, so each row writes its own store id before opening
		// a dialog. Otherwise the choice would be tied to whichever row set it last.
		CartHelper.pickerStoreId = cart.storeId;
		CartHelper.pickerPayTypes = cart.payType;
		// Mode 1 is passed when the pay type text is exactly "在线支付"; anything else passes 2.
		// getPayTypeLabel() must not be null.
		CartHelper.showInputDialog(this.getContext(),
				orderInfo.getPayTypeLabel().equals("在线支付") ? 1 : 2, "paytype",
				payTypeText);
	}

	/**
	 * 增加商品的方法
	 */
	private void increaseQuantity() {
		String quantityStr = goodsNumText.getText().toString().trim();
		int plus = 0;
		if (TextUtils.isEmpty(quantityStr)) {

			return;
		} else {

			plus = Integer.parseInt(quantityStr) + 1;
		}

		// The limits are inclusive: with max 0 (mapped to no limit) and total 20, going from 19 to
		// 20 passes while 20 to 21 shows the toast and keeps 20.
		if (plus > maxPerOrder || plus > stockTotal) {
			Toast.makeText(getContext(), "购买数量超出商品数量", Toast.LENGTH_LONG)
					.show();
			return;
		}

		goodsNumText.setText(String.valueOf(plus));
		quantity = Integer.valueOf(goodsNumText.getText().toString().trim());

		// Same debounce as in decreaseQuantity, on the shared static handler with refreshDelay.
		handler.removeCallbacks(refreshTask);
		handler.postDelayed(refreshTask, refreshDelay);
	}

	public void MSelectMyCouponList(ApiResult api) {
		// Only a result code of 0 with non-null data opens the coupon dialog; any other code, or
		// null data, does nothing.
		if (api.getCode() == 0) {
			MCouponList list = (MCouponList) api.getData();
			if (list != null)
				showCouponDialog(list.list);
		}

	}

	public void initViews() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflating with this as the root adds the layout's children to this LinearLayout, so the
		// lookups below search its own children.
		View view = inflater.inflate(R.layout.item_confirmorderlayout, this);

		totalNumText = (TextView) view
				.findViewById(R.id.itemconfirmorder_tvallnum);
		seatLayout = (RelativeLayout) view
				.findViewById(R.id.mRelativeLayout_zuowei);
		seatText = (TextView) view.findViewById(R.id.mTextView_zuowei);
		timeText = (TextView) view.findViewById(R.id.mTextView_time);
		timeArrow = (ImageView) view.findViewById(R.id.mImageView_time);
		storeImage = (MImageView) view.findViewById(R.id.mMImageView);
		timeLayout = (RelativeLayout) view
				.findViewById(R.id.mRelativeLayout_time);
		shippingText = (TextView) view.findViewById(R.id.mTextView_yunfei);
		couponImage = (ImageView) view
				.findViewById(R.id.mImageView_youhuiquan);
		couponText = (TextView) view.findViewById(R.id.mTextView_youhuiquan);
		couponLayout = (LinearLayout) view
				.findViewById(R.id.mLinearLayout_youhuiquan);
		newUserLayout = (LinearLayout) view
				.findViewById(R.id.mLinearLayout_xinyonghu);
		newUserText = (TextView) view.findViewById(R.id.mTextView_xinyonghu);
		fullCutLayout = (LinearLayout) view
				.findViewById(R.id.mLinearLayout_manjian);
		fullCutText = (TextView) view.findViewById(R.id.mTextView_manjian);
		couponArrow = (ImageView) view
				.findViewById(R.id.itemconfirmorder_imgyhjt);
		shopLayout = (LinearLayout) view
				.findViewById(R.id.mLinearLayout_shangjia);

		totalPriceText = (TextView) view
				.findViewById(R.id.itemconfirmorder_tvjine);
		goodsNumText = (TextView) view
				.findViewById(R.id.itemconfirmorder_tvgoodsnum);
		storeNameText = (TextView) view
				.findViewById(R.id.itemconfirmorder_tvname);
		deliveryFeeText = (TextView) view
				.findViewById(R.id.itemconfirmorder_tvpsmoney);
		payTypeText = (TextView) view
				.findViewById(R.id.itemconfirmorder_tvzffangshi);

		deliveryLayout = (RelativeLayout) view
				.findViewById(R.id.itemconfirmorder_relayoutpsfangshi);
		storeCouponLayout = (RelativeLayout) view
				.findViewById(R.id.itemconfirmorder_relayoutdpyouhui);
		storeCouponLine = (ImageView) view
				.findViewById(R.id.iv_dpyouhui_line);
		couponInfoText = (TextView) view
				.findViewById(R.id.itemconfirmorder_tvyhinfo);
		payTypeLayout = (RelativeLayout) view
				.findViewById(R.id.itemconfirmorder_relayoutzffangshi);
		quantityLayout = (RelativeLayout) view
				.findViewById(R.id.itemconfirmorder_relayoutedtnum);
		quantityImage = (ImageView) view
				.findViewById(R.id.itemconfirmorder_imgedtnum);
		messageText = (TextView) view
				.findViewById(R.id.itemconfirmorder_edtmsg);
		plusButton = (Button) view.findViewById(R.id.itemconfirmorder_btnjia);
		minusButton = (Button) view.findViewById(R.id.itemconfirmorder_btnjian);
		goodsContainer = (LinearLayout) view
				.findViewById(R.id.itemconfirmorder_llayoutgoods);

		redPacketLayout = (RelativeLayout) view
				.findViewById(R.id.rl_red_packet);
		redPacketText = (TextView) view
				.findViewById(R.id.tv_red_packet_amount);
		deductText = (TextView) view
				.findViewById(R.id.confrimorder_tv_dkou);
		deductLayout = (RelativeLayout) view
				.findViewById(R.id.confrimorder_relayout_dkou);
		// Only these five views route to onClick; the message, pay type, delivery and coupon rows
		// get listeners in bindData, where cart is known.
		plusButton.setOnClickListener(this);
		minusButton.setOnClickListener(this);

		shopLayout.setOnClickListener(this);

		seatLayout.setOnClickListener(this);
		timeLayout.setOnClickListener(this);

	}

	public void bindData(MShoppingCart cart, ConfirmOrderItem orderInfo) {
		// Both objects are kept because the click handlers and the delayed send read them later.
		this.cart = cart;
		this.orderInfo = orderInfo;
		// Seat row: a null isSeat hides it, 1 shows it, and any other value leaves its visibility
		// unchanged.
		if (this.cart.isSeat != null) {
			if (this.cart.isSeat == 1) {
				seatLayout.setVisibility(View.VISIBLE);
			}
		} else {

			seatLayout.setVisibility(View.GONE);
		}
		// 判断商品单次限购，总购买数量相关
		for (int i = 0; i < cart.goods.size(); i++) {
			// Each pass overwrites both limits, so with several goods the last entry decides them;
			// max 0 means no per-order limit and total -1 means no stock bound, both mapped to
			// Integer.MAX_VALUE.
			if (0 == cart.goods.get(i).max) {
				// 设置默认最大购买数量
				maxPerOrder = Integer.MAX_VALUE;
			} else {
				maxPerOrder = cart.goods.get(i).max;
			}

			if (-1 == cart.goods.get(i).total) {
				// 设置默认商品总数量
				stockTotal = Integer.MAX_VALUE;
			} else {
				stockTotal = cart.goods.get(i).total;
			}
		}

		// 判断是否有时间选择
		if (cart.isTime == 0 || orderInfo.getSelectedIndex() == 0) {
			// The time row and its arrow are hidden when the cart has isTime 0 or the order item's
			// selected index is 0, and shown otherwise.
			timeLayout.setVisibility(View.GONE);
			timeArrow.setVisibility(View.GONE);

		} else {
			timeLayout.setVisibility(View.VISIBLE);
			timeArrow.setVisibility(View.VISIBLE);
		}
		// 判断是否有优惠券
		 
		if (!TextUtils.isEmpty(cart.coupon.value)) {
			 
			// cart.coupon must be non-null here, and non-numeric text makes Double.valueOf throw.
			couponValue = Double.valueOf(cart.coupon.value);
		}

		// Each discount shows its row and adds to cutTotal only when non-null and above zero; for
		// a zero or null discount the row keeps the visibility it already had.
		if (cart.fullCut != null && cart.fullCut > 0) {
			 
			fullCutLayout.setVisibility(View.VISIBLE);
			fullCutText.setText("-" + cart.fullCut + "元");
			cutTotal += Double.valueOf(cart.fullCut);
		}
		if (cart.newCut != null && cart.newCut > 0) {
			 
			newUserLayout.setVisibility(View.VISIBLE);
			newUserText.setText("-" + cart.newCut + "元");
			cutTotal += Double.valueOf(cart.newCut);
		}

		// With the order item checked, the count field and total label come from the goods
		// entries, the last one winning; otherwise only the total label is set, from
		// cart.goodsNum.
		if (orderInfo.isChecked()) {
			for (int i = 0; i < cart.goods.size(); i++) {
				goodsNumText.setText(cart.goods.get(i).num + "");
				totalNumText.setText("共" + cart.goods.get(i).num + "件商品");
			}
		} else {
			totalNumText.setText("共" + cart.goodsNum + "件商品");
		}

		storeNameText.setText(cart.storeName);
		// The seat name is written only when a seat is already chosen; otherwise seatText keeps
		// its earlier text.
		if (orderInfo.getGoodsSeat() != null)
			seatText.setText(orderInfo.getGoodsSeat().name);

		storeImage.setObj(cart.storeImg);

		// The && stops before Double.valueOf when the amount is empty, so an empty amount cannot
		// throw here; the row appears only for a positive amount.
		if (!TextUtils.isEmpty(cart.shareRedpacketAmout)
				&& Double.valueOf(cart.shareRedpacketAmout) > 0) {
			redPacketLayout.setVisibility(View.VISIBLE);
			redPacketText.setText(this.cart.shareRedpacketAmout + "元");
		}
		goodsTotal = orderInfo.getTotal();
		// A failure while formatting the total is printed and swallowed, leaving the previous
		// total text in place.
		try {
			totalPriceText.setText(Html
					.fromHtml("  合计：<font color=\"#FF4F39\">"
							+ CartHelper.formatPrice(orderInfo.getTotal()) + " 元</font>")); // 支付金额
		} catch (Exception e) {
			e.printStackTrace();

		}

		messageText.setText(orderInfo.getNote()); // 买家留言
		deliveryFeeText.setText(orderInfo.getExpressLabel());
		shippingText.setText(Html.fromHtml("运费：<font color=\"#FF4F39\">"
				+ orderInfo.getExpressFee() + " 元</font>")); // 配送运费
		payTypeText.setText(orderInfo.getPayTypeLabel());

		// A new adapter is built on each bind and used only to produce row views for
		// goodsContainer.
		goodsAdapter = new CartAdapter(getContext(), cart.goods);

		// Old rows are removed first so that binding again does not stack a second copy of the
		// goods under the first.
		if (goodsContainer != null && goodsContainer.getChildCount() > 0) {
			goodsContainer.removeAllViews();
		}
		for (int i = 0; i < cart.goods.size(); i++) {
			// Rows are requested with no view to reuse and no parent and are added in list order.
			goodsContainer.addView(goodsAdapter.getDropDownView(i, null, null)); // 添加商品列表
		}

		// These lambdas capture the cart passed to this call, so each row acts for its own store.
		messageText.setOnClickListener(v -> openMessageDialog(cart, v)); // 打开留言板dialog
		payTypeLayout.setOnClickListener(v -> onPayTypeClick(v)); // 选择支付方式
		// cart.express must be non-null; an empty list hides the delivery row, while its click
		// listener is still set below.
		if (this.cart.express.size() <= 0) {
			deliveryLayout.setVisibility(View.GONE);
		} else {
			deliveryLayout.setVisibility(View.VISIBLE);
		}
		deliveryLayout.setOnClickListener(v -> showDeliveryChoice(v)); // 选择配送方式
		storeCouponLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});
		// When the order item is enabled, the exact text "无可使用优惠券" hides the arrow (INVISIBLE
		// keeps its space) and makes the row not clickable; when disabled, the whole coupon row is
		// GONE.
		if (orderInfo.isEnabled()) {
			couponInfoText.setText(orderInfo.getCouponText());

			if (null != orderInfo.getCouponText()
					&& orderInfo.getCouponText().equals("无可使用优惠券")) {
				couponArrow.setVisibility(View.INVISIBLE);
				storeCouponLayout.setClickable(false);
			} else {
				couponArrow.setVisibility(View.VISIBLE);
				storeCouponLayout.setClickable(true);
			}

		} else {
			storeCouponLayout.setVisibility(View.GONE);
		}
		
		
		// Rebuilt on each bind; when run it sends code 3000 to "ConfirmOrderAct" with the quantity
		// field.
		refreshTask = new Runnable() {
			@Override
			public void run() {
				FrameworkInit.executor.send("ConfirmOrderAct", 3000, quantity);

			}
		};
		
		
		// The value row is shown only when getGoodsValue() returns non-empty text, and it is
		// displayed with a ¥ prefix.
		if(!TextUtils.isEmpty(orderInfo.getGoodsValue())){
			deductLayout.setVisibility(View.VISIBLE);
			deductText.setText(Html.fromHtml("实物价值<font color='#ff0000'> ¥"+orderInfo.getGoodsValue()+"</font>"));
			
		}else{
			deductLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 通知结算页面优惠券金额
	 * 
	 * @param keyMoney
	 *            选中的优惠券金额
	 */
	public void refreshCouponPrice(Double keyMoney) {
		// Code 204 gets a comma-joined string of the cart coupon value and the chosen value:
		// couponValue 5.0 and keyMoney 10.0 give "5.0,10.0", because a Double prints with its
		// decimal part.
		FrameworkInit.executor.send("ConfirmOrderAct", 204,
				couponValue + "," + keyMoney);
		// Code 1011 gets the same two numbers as strings plus the chosen coupon id and user coupon
		// id, both empty when no coupon is chosen.
		String[] str = { couponValue + "", keyMoney + "", couponId,
				userCouponId };
		FrameworkInit.executor.send("ConfirmOrderAct", 1011, str);

	}

	/**
	 * 加载优惠券
	 * 
	 * @param coupons
	 *            list列表
	 */
	public void showCouponDialog(final List<MCoupon> coupons) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated without a parent and handed to the Dialog below; the layout holds four fixed
		// coupon rows and a no-coupon row.
		final View view = inflater.inflate(R.layout.dialog_coupon_choice, null);
		final RelativeLayout rlOne = (RelativeLayout) view
				.findViewById(R.id.rl_one);
		final TextView tvNameOne = (TextView) view
				.findViewById(R.id.tv_name_one);
		final Button btnOne = (Button) view.findViewById(R.id.btn_coupon_one);
		final ImageView ivLineOne = (ImageView) view
				.findViewById(R.id.iv_line_one);
		final RelativeLayout rlTwo = (RelativeLayout) view
				.findViewById(R.id.rl_two);
		final TextView tvNameTwo = (TextView) view
				.findViewById(R.id.tv_name_two);
		final Button btnTwo = (Button) view.findViewById(R.id.btn_coupon_two);
		final ImageView ivLineTwo = (ImageView) view
				.findViewById(R.id.iv_line_two);
		final RelativeLayout rlThree = (RelativeLayout) view
				.findViewById(R.id.rl_three);
		final TextView tvNameThree = (TextView) view
				.findViewById(R.id.tv_name_three);
		final Button btnThree = (Button) view
				.findViewById(R.id.btn_coupon_three);
		final ImageView ivLineThree = (ImageView) view
				.findViewById(R.id.iv_line_three);
		final RelativeLayout rlFour = (RelativeLayout) view
				.findViewById(R.id.rl_four);
		final TextView tvNameFour = (TextView) view
				.findViewById(R.id.tv_name_four);
		final Button btnFour = (Button) view
				.findViewById(R.id.btn_coupon_four);
		final ImageView ivLineFour = (ImageView) view
				.findViewById(R.id.iv_line_four);
		final RelativeLayout rlNo = (RelativeLayout) view
				.findViewById(R.id.rl_no);
		final Button btnNo = (Button) view.findViewById(R.id.btn_coupon_no);
		final Button btnClose = (Button) view.findViewById(R.id.btn_close);

		// Only list sizes 1 to 4 set row text and visibility; type 1 shows "满减券" with the full and
		// value amounts, any other type shows "现金券" with the value. For size 0 or more than four
		// nothing is set, so rows keep the layout's visibility.
		switch (coupons.size()) {
		case 1:
			rlOne.setVisibility(View.VISIBLE);
			ivLineOne.setVisibility(View.VISIBLE);
			if (coupons.get(0).type == 1) {
				tvNameOne.setText("满减券:  " + "满" + coupons.get(0).full + "元减"
						+ coupons.get(0).value + "元");
			} else {
				tvNameOne.setText("现金券:  " + coupons.get(0).value + "元");
			}
			rlTwo.setVisibility(View.GONE);
			ivLineTwo.setVisibility(View.GONE);
			rlThree.setVisibility(View.GONE);
			ivLineThree.setVisibility(View.GONE);
			rlFour.setVisibility(View.GONE);
			ivLineFour.setVisibility(View.GONE);
			break;
		case 2:
			rlOne.setVisibility(View.VISIBLE);
			ivLineOne.setVisibility(View.VISIBLE);
			if (coupons.get(0).type == 1) {
				tvNameOne.setText("满减券:  " + "满" + coupons.get(0).full + "元减"
						+ coupons.get(0).value + "元");
			} else {
				tvNameOne.setText("现金券:  " + coupons.get(0).value + "元");
			}
			rlTwo.setVisibility(View.VISIBLE);
			ivLineTwo.setVisibility(View.VISIBLE);
			if (coupons.get(1).type == 1) {
				tvNameTwo.setText("满减券:  " + "满" + coupons.get(1).full + "元减"
						+ coupons.get(1).value + "元");
			} else {
				tvNameTwo.setText("现金券:  " + coupons.get(1).value + "元");
			}
			rlThree.setVisibility(View.GONE);
			ivLineThree.setVisibility(View.GONE);
			rlFour.setVisibility(View.GONE);
			ivLineFour.setVisibility(View.GONE);
			break;
		case 3:
			rlOne.setVisibility(View.VISIBLE);
			ivLineOne.setVisibility(View.VISIBLE);
			if (coupons.get(0).type == 1) {
				tvNameOne.setText("满减券:  " + "满" + coupons.get(0).full + "元减"
						+ coupons.get(0).value + "元");
			} else {
				tvNameOne.setText("现金券:  " + coupons.get(0).value + "元");
			}
			rlTwo.setVisibility(View.VISIBLE);
			ivLineTwo.setVisibility(View.VISIBLE);
			if (coupons.get(1).type == 1) {
				tvNameTwo.setText("满减券:  " + "满" + coupons.get(1).full + "元减"
						+ coupons.get(1).value + "元");
			} else {
				tvNameTwo.setText("现金券:  " + coupons.get(1).value + "元");
			}
			rlThree.setVisibility(View.VISIBLE);
			ivLineThree.setVisibility(View.VISIBLE);
			if (coupons.get(2).type == 1) {
				tvNameThree.setText("满减券:  " + "满" + coupons.get(2).full
						+ "元减" + coupons.get(2).value + "元");
			} else {
				tvNameThree.setText("现金券:  " + coupons.get(2).value + "元");
			}
			rlFour.setVisibility(View.GONE);
			ivLineFour.setVisibility(View.GONE);
			break;
		case 4:
			rlOne.setVisibility(View.VISIBLE);
			ivLineOne.setVisibility(View.VISIBLE);
			if (coupons.get(0).type == 1) {
				tvNameOne.setText("满减券:  " + "满" + coupons.get(0).full + "元减"
						+ coupons.get(0).value + "元");
			} else {
				tvNameOne.setText("现金券:  " + coupons.get(0).value + "元");
			}
			rlTwo.setVisibility(View.VISIBLE);
			ivLineTwo.setVisibility(View.VISIBLE);
			if (coupons.get(1).type == 1) {
				tvNameTwo.setText("满减券:  " + "满" + coupons.get(1).full + "元减"
						+ coupons.get(1).value + "元");
			} else {
				tvNameTwo.setText("现金券:  " + coupons.get(1).value + "元");
			}
			rlThree.setVisibility(View.VISIBLE);
			ivLineThree.setVisibility(View.VISIBLE);
			if (coupons.get(2).type == 1) {
				tvNameThree.setText("满减券:  " + "满" + coupons.get(2).full
						+ "元减" + coupons.get(2).value + "元");
			} else {
				tvNameThree.setText("现金券:  " + coupons.get(2).value + "元");
			}
			rlFour.setVisibility(View.VISIBLE);
			ivLineFour.setVisibility(View.VISIBLE);
			if (coupons.get(3).type == 1) {
				tvNameFour.setText("满减券:  " + "满" + coupons.get(3).full + "元减"
						+ coupons.get(3).value + "元");
			} else {
				tvNameFour.setText("现金券:  " + coupons.get(3).value + "元");
			}
			break;
		default:
			break;
		}

		// A row click highlights its own button, clears the others, stores that coupon's ids and
		// value, sends code 203 with "full,value,type" (full 100, value 10, type 1 give
		// "100,10,1"), then calls refreshCouponPrice for 204 and 1011.
		rlOne.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				btnOne.setBackgroundResource(R.drawable.df_xuanqu_h);
				btnTwo.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnThree.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnFour.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnNo.setBackgroundResource(R.drawable.df_xuanqu_n);

				couponId = coupons.get(0).id;
				userCouponId = coupons.get(0).userCouponId;
				// value must be numeric text or Double.valueOf throws NumberFormatException.
				selectedCouponValue = Double.valueOf(coupons.get(0).value);
				CartHelper.pickerStoreId = cart.storeId;
				/**
				 * 通知总结算金额
				 * */
				FrameworkInit.executor.send("ConfirmOrderAct", 203,
						coupons.get(0).full + "," + coupons.get(0).value + ","
								+ coupons.get(0).type);
				refreshCouponPrice(selectedCouponValue);
			}
		});
		// With any coupon the first button opens highlighted, but couponId, userCouponId and
		// selectedCouponValue change only when a row is tapped.
		if (coupons.size() > 0) {
			btnOne.setBackgroundResource(R.drawable.df_xuanqu_h);
			btnTwo.setBackgroundResource(R.drawable.df_xuanqu_n);
			btnThree.setBackgroundResource(R.drawable.df_xuanqu_n);
			btnFour.setBackgroundResource(R.drawable.df_xuanqu_n);
			btnNo.setBackgroundResource(R.drawable.df_xuanqu_n);
		}

		rlTwo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btnOne.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnTwo.setBackgroundResource(R.drawable.df_xuanqu_h);
				btnThree.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnFour.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnNo.setBackgroundResource(R.drawable.df_xuanqu_n);

				couponId = coupons.get(1).id;
				userCouponId = coupons.get(1).userCouponId;
				selectedCouponValue = Double.valueOf(coupons.get(1).value);
				CartHelper.pickerStoreId = cart.storeId;
				/**
				 * 通知总结算金额
				 * */
				FrameworkInit.executor.send("ConfirmOrderAct", 203,
						coupons.get(1).full + "," + coupons.get(1).value + ","
								+ coupons.get(1).type);
				refreshCouponPrice(selectedCouponValue);

			}
		});

		rlThree.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btnOne.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnTwo.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnThree.setBackgroundResource(R.drawable.df_xuanqu_h);
				btnFour.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnNo.setBackgroundResource(R.drawable.df_xuanqu_n);

				couponId = coupons.get(2).id;
				userCouponId = coupons.get(2).userCouponId;
				selectedCouponValue = Double.valueOf(coupons.get(2).value);
				CartHelper.pickerStoreId = cart.storeId;
				/**
				 * 通知总结算金额
				 * */
				FrameworkInit.executor.send("ConfirmOrderAct", 203,
						coupons.get(2).full + "," + coupons.get(2).value + ","
								+ coupons.get(2).type);
				refreshCouponPrice(selectedCouponValue);
			}
		});

		rlFour.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btnOne.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnTwo.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnThree.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnFour.setBackgroundResource(R.drawable.df_xuanqu_h);
				btnNo.setBackgroundResource(R.drawable.df_xuanqu_n);

				couponId = coupons.get(3).id;
				userCouponId = coupons.get(3).userCouponId;
				selectedCouponValue = Double.valueOf(coupons.get(3).value);
				CartHelper.pickerStoreId = cart.storeId;
				/**
				 * 通知总结算金额
				 * */
				FrameworkInit.executor.send("ConfirmOrderAct", 203,
						coupons.get(3).full + "," + coupons.get(3).value + ","
								+ coupons.get(3).type);

				refreshCouponPrice(selectedCouponValue);

			}
		});
		// The no-coupon row clears both ids, zeroes the chosen value and sends the fixed string
		// "0,0,3" under code 203, so refreshCouponPrice then reports keyMoney 0.0.
		rlNo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				btnOne.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnTwo.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnThree.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnFour.setBackgroundResource(R.drawable.df_xuanqu_n);
				btnNo.setBackgroundResource(R.drawable.df_xuanqu_h);

				couponId = "";
				userCouponId = "";
				selectedCouponValue = 0d;
				CartHelper.pickerStoreId = cart.storeId;
				/**
				 * 通知总结算金额
				 * */
				FrameworkInit.executor.send("ConfirmOrderAct", 203, "0,0,3");
				refreshCouponPrice(selectedCouponValue);
			}
		});
		final Dialog dialog = new Dialog(getContext(), R.style.dialog);
		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// 获取屏幕
		Display display = ((WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE)).getDefaultDisplay();
		// 获取对话框当前的参数值
		android.view.WindowManager.LayoutParams p = dialog.getWindow()
				.getAttributes();
		// 宽度
		p.width = display.getWidth();
		p.gravity = Gravity.BOTTOM;
		dialog.getWindow().setAttributes(p);
		// Tapping a coupon row does not dismiss the dialog; it closes through the close button, a
		// touch outside (enabled just after show) or cancelling.
		dialog.show();
		dialog.setCanceledOnTouchOutside(true);

		btnClose.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	public String getTime() {
		// timeText is the view handed to CartHelper.showCartEditDialog from onClick; this returns
		// its text trimmed.
		return timeText.getText().toString().trim();
	}

	/**
	 * Delay in milliseconds before a quantity change is sent; static, so one value serves every
	 * instance.
	 */
	private static int refreshDelay = 500;
	/**
	 * Static, so all instances post to one Handler built with the no-argument constructor on the
	 * Looper of the thread that initializes the class; each instance removes only its own
	 * refreshTask, so instances do not cancel each other's sends.
	 */
	static Handler handler = new Handler();
	private Runnable refreshTask;

	@Override
	public void onClick(View v) {
		// Dispatch is by view id, so only the five views registered in initViews reach these
		// branches.
		if (v.getId() == R.id.itemconfirmorder_btnjia) {

			increaseQuantity();
		} else if (v.getId() == R.id.itemconfirmorder_btnjian) {

			decreaseQuantity();
		} else if (v.getId() == R.id.mRelativeLayout_time) {

			// The edit dialog gets the cart, timeText and orderInfo; getTime later reads whatever
			// text timeText holds.
			CartHelper.showCartEditDialog(getContext(), cart, timeText,
					orderInfo);
		} else if (v.getId() == R.id.mLinearLayout_shangjia) {

			// Tapping the store header hands the store id to CartHelper.openStore.
			CartHelper.openStore(cart.storeId);
		} else if (v.getId() == R.id.mRelativeLayout_zuowei) {

			// orderInfo is sent under code 1010 before FrgXuanZuo starts in a NoTitleAct, with the
			// store name as "title" and cart.seat under "data".
			FrameworkInit.executor.send("ConfirmOrderAct", 1010, orderInfo);
			ActivityLauncher.startActivity(getContext(), FrgXuanZuo.class,
					NoTitleAct.class, "title", cart.storeName, "data",
					cart.seat);
		}
	}

}
