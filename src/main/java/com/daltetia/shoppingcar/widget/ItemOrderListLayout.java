/*
 * Draws one order in the order list and carries out its actions. initViews inflates the row, finds
 * its views, creates a single UpdateOrderRequest that cancel, receive and delete all reuse, and
 * makes this object the listener for the action buttons and the checkbox. bindOrder fills price,
 * count and store name, sets the status text and visible buttons from the order state, rebuilds
 * the goods rows and wires the row to the order details page. Click handlers read boundOrder when
 * clicked. Results and selection changes go out as messages to "OrderListFragment" through
 * FrameworkInit.executor.
 */
package com.daltetia.shoppingcar.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.UpdateOrderRequest;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.act.GoodsCommentAct;
import com.daltetia.shoppingcar.act.MyOrderInfoAct;
import com.daltetia.shoppingcar.act.PayTypeAct;
import com.daltetia.shoppingcar.adapter.OrderGoodsAdapter;
import com.daltetia.shoppingcar.adapter2.OrderListItem;
import com.daltetia.shoppingcar.frg.FrgExpressInfo;
import com.daltetia.shoppingcar.view.DialogCallback;
import com.daltetia.shoppingcar.view.PriceItem;
import com.daltetia.shoppingcar.view.SelectableOrder;

public class ItemOrderListLayout extends LinearLayout implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private CheckBox selectBox; // 是否被选中
	private TextView storeNameText; // 门店名称
	private TextView statusText; // 状态
	private ImageButton commentButton; // 评价按钮
	private TextView allNumText; // 所有商品数量
	private TextView priceText; // 总价
	private ImageButton cancelButton; // 取消按钮
	private ImageButton refundButton; // 退款按钮
	private ImageButton logisticsButton; // 查看物流
	private ImageButton receiveButton; // 收货按钮
	private ImageButton deleteButton; // 删除按钮
	private ImageButton payButton; // 支付按钮
	private TextView vipText;
	private LinearLayout allLayout;
	private LinearLayout goodsContainer; // 商品容器
	private LinearLayout seatLayout;
	private TextView seatText;
	private OrderGoodsAdapter goodsAdapter;
	private OrderListItem orderHolder;
	/**
	 * Set by bindOrder and read by every click and check handler, so those handlers act on
	 * whichever order is bound at that moment.
	 */
	private SelectableOrder boundOrder;


	public ItemOrderListLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ItemOrderListLayout(Context context) {
		super(context);
		initViews();
	}

	/**
	 * onClick passes this object and the string "MUpdateOrder" to apiRequest.send, so this method
	 * name and those three strings must match.
	 */
	public void MUpdateOrder(ApiResult api) {

		// Only a code of 0 with non-null data sends message 100 to "OrderListFragment"; any other
		// result is dropped without notice.
		if (api.getCode() == 0 && api.getData() != null) {
			FrameworkInit.executor.send("OrderListFragment", 100, "");

		}
	}

	/**
	 * Created once in initViews; cancel, receive and delete all send through it with different
	 * codes.
	 */
	private UpdateOrderRequest apiRequest;

	public void initViews() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.item_orderlistlayout, this);
		selectBox = (CheckBox) view.findViewById(R.id.itemorderlist_checkbox);
		priceText = (TextView) view.findViewById(R.id.itemorderlist_tvjine);
		allNumText = (TextView) view.findViewById(R.id.itemorderlist_tvallnum);
		storeNameText = (TextView) view.findViewById(R.id.itemorderlist_tvname);
		seatText = (TextView) view.findViewById(R.id.mTextView_zuowei);
		statusText = (TextView) view
				.findViewById(R.id.itemorderlist_tvzhuangtai);
		allLayout = (LinearLayout) view
				.findViewById(R.id.itemorderlist_llayoutall);
		seatLayout = (LinearLayout) view
				.findViewById(R.id.mLinearLayout_zuowei);
		goodsContainer = (LinearLayout) view
				.findViewById(R.id.itemorderlist_llayoutgoods);
		cancelButton = (ImageButton) view
				.findViewById(R.id.itemorderlist_btnquxiao);
		refundButton = (ImageButton) view
				.findViewById(R.id.itemorderlist_btntuikuan);
		receiveButton = (ImageButton) view
				.findViewById(R.id.itemorderlist_btnshouhuo);
		logisticsButton = (ImageButton) view
				.findViewById(R.id.itemorderlist_chakanwuliu);
		commentButton = (ImageButton) view
				.findViewById(R.id.itemorderlist_qupingjia);
		deleteButton = (ImageButton) view
				.findViewById(R.id.itemorderlist_btnshanchu);
		payButton = (ImageButton) view
				.findViewById(R.id.itemorderlist_btnfukuan);

		// Looked up on this rather than on view, which is the same object here because inflate
		// with a root returns that root.
		vipText = (TextView) findViewById(R.id.tv_isvip);
		apiRequest = ProtoFactory.createUpdateOrderRequest();
		// onClick dispatches each of these by id; bindOrder later replaces the pay button's
		// listener when the state is 1.
		cancelButton.setOnClickListener(this);
		refundButton.setOnClickListener(this);
		receiveButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		payButton.setOnClickListener(this);
		logisticsButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		selectBox.setOnCheckedChangeListener(this);

	}

	public void bindOrder(OrderListItem order,
			final SelectableOrder selectable, int position) {
		orderHolder = order;
		boundOrder = selectable;

		selectable.getOrder().isVip.intValue();
		vipText.setText("");
		// A price of 12.5 and a total of 3 show as "12.5元" and "共计3件商品".
		priceText.setText(selectable.getOrder().price + "元"); // 总价
		allNumText.setText("共计" + selectable.getOrder().total + "件商品"); // 所有商品数量
		storeNameText.setText(selectable.getOrder().storeName);
		storeNameText.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// storeId is read from the selectable captured at this bind.
				CartHelper.openStore(selectable.getOrder().storeId);
			}
		});
		// The checkbox is hidden. Its listener is removed before the checked state is restored, so
		// the restore does not run onCheckedChanged and send a 1002 or 1003 message; the listener
		// is put back afterwards.
		selectBox.setVisibility(View.GONE);
		selectBox.setOnCheckedChangeListener(null);
		if (selectable.isSelected()) {
			selectBox.setChecked(true);
		} else {
			selectBox.setChecked(false);
		}
		selectBox.setOnCheckedChangeListener(this);

		// Status text and available buttons depend on the order state
		switch (selectable.getOrder().state) {
		// Only the listed states change anything; any other state leaves the status text and
		// buttons as the previous bind left them. INVISIBLE keeps a button's space in the row,
		// while GONE removes it.
		case 1:
			statusText.setText("待付款");
			cancelButton.setVisibility(View.VISIBLE);
			payButton.setVisibility(View.VISIBLE);
			receiveButton.setVisibility(View.INVISIBLE);
			commentButton.setVisibility(View.GONE);
			deleteButton.setVisibility(View.INVISIBLE);
			refundButton.setVisibility(View.INVISIBLE);
			logisticsButton.setVisibility(View.INVISIBLE);
			// Replaces the row-level listener from initViews. It reads boundOrder when clicked, so
			// it follows whichever order is bound at that time.
			payButton.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(getContext(), PayTypeAct.class);
					// "ids" carries this single order id; "isptuan" is always 1 and "offline" is
					// always empty from this row.
					intent.putExtra("ids", boundOrder.getOrder().id);
					intent.putExtra("price", boundOrder.getOrder().price);
					intent.putExtra("offline", "");
					intent.putExtra("isptuan", 1);
					intent.putExtra("storeId", boundOrder.getOrder().storeId);
					// The text is built as price + "元", so both signs are stripped and "12.5元"
					// is sent as "12.5", the number PayTypeAct parses.
					intent.putExtra("alltotal",
							priceText.getText().toString().trim()
									.replace("￥", "").replace("元", ""));
					intent.putExtra("expresstotal",
							Double.valueOf(boundOrder.getOrder().expressPrice));
					getContext().startActivity(intent);
				}
			});
			break;

		case 2:
			// In state 2, a payType of 2 shows cancel and hides refund. Otherwise cancel is hidden
			// and refund shows unless the order type is 2, so payType 1 with type 1 shows refund
			// only.
			if (selectable.getOrder().payType.intValue() == 2) {
				statusText.setText("待发货");
				cancelButton.setVisibility(View.VISIBLE);
				receiveButton.setVisibility(View.GONE);
				commentButton.setVisibility(View.GONE);
				deleteButton.setVisibility(View.INVISIBLE);
				payButton.setVisibility(View.GONE);
				refundButton.setVisibility(View.INVISIBLE);
			} else {
				statusText.setText("待发货");
				cancelButton.setVisibility(View.INVISIBLE);
				receiveButton.setVisibility(View.GONE);
				commentButton.setVisibility(View.GONE);
				deleteButton.setVisibility(View.INVISIBLE);
				payButton.setVisibility(View.INVISIBLE);
				if (selectable.getOrder().type.intValue() == 2)
					refundButton.setVisibility(View.GONE);
				else {
					refundButton.setVisibility(View.VISIBLE);
				}
			}
			// Both branches of state 2 hide the logistics button.
			logisticsButton.setVisibility(View.GONE);
			break;

		case 3:
			statusText.setText("待收货");
			cancelButton.setVisibility(View.INVISIBLE);
			receiveButton.setVisibility(View.VISIBLE);
			deleteButton.setVisibility(View.INVISIBLE);
			commentButton.setVisibility(View.GONE);
			payButton.setVisibility(View.INVISIBLE);
			logisticsButton.setVisibility(View.VISIBLE);
			// In state 3, refund shows only for payType 1, while receive and logistics show for
			// every pay type.
			if (selectable.getOrder().payType.intValue() == 1) {
				refundButton.setVisibility(View.VISIBLE);
			} else {
				refundButton.setVisibility(View.GONE);
			}
			break;

		// State 4 is the only state that shows the comment button. Delete shows in states 4, 5, 7,
		// 8 and -1.
		case 4:
			statusText.setText("交易完成");
			cancelButton.setVisibility(View.INVISIBLE);
			receiveButton.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			commentButton.setVisibility(View.VISIBLE);
			payButton.setVisibility(View.INVISIBLE);
			refundButton.setVisibility(View.INVISIBLE);
			logisticsButton.setVisibility(View.INVISIBLE);
			break;
		case 5:
			statusText.setText("已评价");
			cancelButton.setVisibility(View.INVISIBLE);
			receiveButton.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			commentButton.setVisibility(View.GONE);
			payButton.setVisibility(View.INVISIBLE);
			refundButton.setVisibility(View.INVISIBLE);
			logisticsButton.setVisibility(View.INVISIBLE);
			break;
		case 6:
			// Refund in progress hides every action button.
			statusText.setText("退款中");
			cancelButton.setVisibility(View.INVISIBLE);
			receiveButton.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.INVISIBLE);
			commentButton.setVisibility(View.GONE);
			payButton.setVisibility(View.INVISIBLE);
			refundButton.setVisibility(View.INVISIBLE);
			logisticsButton.setVisibility(View.INVISIBLE);
			break;
		case 7:
			statusText.setText("退款成功");
			cancelButton.setVisibility(View.INVISIBLE);
			receiveButton.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			commentButton.setVisibility(View.GONE);
			payButton.setVisibility(View.INVISIBLE);
			refundButton.setVisibility(View.INVISIBLE);
			logisticsButton.setVisibility(View.INVISIBLE);
			break;
		case 8:
			statusText.setText("退款失败");
			cancelButton.setVisibility(View.INVISIBLE);
			receiveButton.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			commentButton.setVisibility(View.GONE);
			payButton.setVisibility(View.INVISIBLE);
			refundButton.setVisibility(View.INVISIBLE);
			logisticsButton.setVisibility(View.INVISIBLE);
			break;
		case -1:
			statusText.setText("已取消");
			cancelButton.setVisibility(View.INVISIBLE);
			receiveButton.setVisibility(View.INVISIBLE);
			deleteButton.setVisibility(View.VISIBLE);
			payButton.setVisibility(View.INVISIBLE);
			commentButton.setVisibility(View.GONE);
			logisticsButton.setVisibility(View.INVISIBLE);
			refundButton.setVisibility(View.INVISIBLE);
			break;
		}

		// A new adapter is made on each bind from this order's detail list and payType.
		goodsAdapter = new OrderGoodsAdapter(getContext(),
				selectable.getOrder().detail, selectable.getOrder().payType);

		// Removing earlier children keeps a reused row from stacking the previous order's goods
		// above the new ones.
		if (goodsContainer != null && goodsContainer.getChildCount() > 0) {
			goodsContainer.removeAllViews();
		}
		for (int i = 0; i < selectable.getOrder().detail.size(); i++) {
			// No view is passed for reuse, so each index gets its own child: 3 detail entries give
			// 3 rows.
			goodsContainer.addView(goodsAdapter.getDropDownView(i, null, null));
		}

		allLayout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(getContext(), MyOrderInfoAct.class);
				// The "type" extra is 1 if any goods entry has type 1, and the extra is absent
				// otherwise.
				if (boundOrder.getOrder().detail.size() > 0) {
					for (int i = 0; i < boundOrder.getOrder().detail.size(); i++) {
						if (boundOrder.getOrder().detail.get(i).type
								.intValue() == 1) {
							intent.putExtra("type", 1);
						}
					}
				}
				intent.putExtra("mid", boundOrder.getOrder().id);
				intent.putExtra("status", boundOrder.getOrder().state);
				intent.putExtra("payType", boundOrder.getOrder().payType);
				// putExtra takes an object only as Serializable or Parcelable, so SelectableOrder
				// must be one of these for this line to compile.
				intent.putExtra("info", selectable);
				getContext().startActivity(intent);

			}
		});

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

		// Checking marks the order selected and sends 1002; unchecking unmarks it and sends 1003.
		// Both messages carry a PriceItem named by the order id, with the order price as a double,
		// so a price of 30 becomes 30.0.
		if (isChecked) {
			boundOrder.setSelected(true);
			PriceItem item = new PriceItem();
			item.setPrice(Double.valueOf(boundOrder.getOrder().price)
					.doubleValue());
			item.setName(boundOrder.getOrder().id);
			FrameworkInit.executor.send("OrderListFragment", 1002, item);
		} else {
			boundOrder.setSelected(false);
			PriceItem item = new PriceItem();
			item.setPrice(Double.valueOf(boundOrder.getOrder().price)
					.doubleValue());
			item.setName(boundOrder.getOrder().id);
			FrameworkInit.executor.send("OrderListFragment", 1003, item);
		}
	}

	/**
	 * Codes sent as Doubles to apiRequest together with the order id: cancel 1, receive 4, delete
	 * 3.
	 */
	static final int ORDER_CANCEL = 1;
	static final int ORDER_RECEIVE = 4;
	static final int ORDER_DELETE = 3;

	@Override
	public void onClick(View v) {

		// Dispatch is by view id. There is no branch for the pay button, whose action is the
		// listener set in bindOrder.
		if (v.getId() == R.id.itemorderlist_btnquxiao) {
			apiRequest.send(getContext(), this, "MUpdateOrder",
					Double.valueOf(ORDER_CANCEL), boundOrder.getOrder().id);
		} else if (v.getId() == R.id.itemorderlist_btntuikuan) {
			// Refund opens a custom dialog around a ModifyPriceHolder view. The callback receives
			// the Dialog and binds the holder to the order id, and the cast requires that holder
			// to be the view's tag.
			final View dialogView = ModifyPriceHolder.create(getContext(), null);
			CartHelper.showCustomDialog(getContext(), dialogView,
					new DialogCallback() {

						@Override
						public void onCallback(Object data) {
							((ModifyPriceHolder) dialogView.getTag()).bind(
									boundOrder.getOrder().id, (Dialog) data);
						}
					});
		} else if (v.getId() == R.id.itemorderlist_btnshouhuo) {
			apiRequest.send(getContext(), this, "MUpdateOrder",
					Double.valueOf(ORDER_RECEIVE), boundOrder.getOrder().id);
		} else if (v.getId() == R.id.itemorderlist_btnshanchu) {
			apiRequest.send(getContext(), this, "MUpdateOrder",
					Double.valueOf(ORDER_DELETE), boundOrder.getOrder().id);
		} else if (v.getId() == R.id.itemorderlist_chakanwuliu) {
			// Opens FrgExpressInfo inside TitleAct with the title "查看物流" and the order id under
			// "id".
			ActivityLauncher.startActivity(getContext(), FrgExpressInfo.class,
					TitleAct.class, "title", "查看物流", "id",
					boundOrder.getOrder().id);
		} else if (v.getId() == R.id.itemorderlist_qupingjia) {
			Intent intent = new Intent();
			intent.setClass(getContext(), GoodsCommentAct.class);

			// Hands the whole bound SelectableOrder to the comment page, so the same Serializable
			// or Parcelable rule as for "info" applies.
			intent.putExtra("builderInfo", boundOrder);
			getContext().startActivity(intent);
		}
	}
}
