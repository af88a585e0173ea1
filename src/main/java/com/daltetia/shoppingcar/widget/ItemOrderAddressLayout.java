/*
 * Shows the delivery address box of an order. bindAddress either shows an add button when mode is
 * 0, or fills name, phone and address from the item's selected address, and both paths open
 * DeliveryAddressAct on tap. initViews runs from the constructors and looks the views up once, and
 * each bind sets which of the two sub-layouts is visible.
 */
package com.daltetia.shoppingcar.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetia.common.proto.MUserAddress;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.act.DeliveryAddressAct;
import com.daltetia.shoppingcar.adapter2.OrderAddressItem;

public class ItemOrderAddressLayout extends LinearLayout {

	private TextView addressText;
	private TextView nameText;
	private TextView phoneText;
	private LinearLayout addressLayout;
	private LinearLayout addressInfoLayout;
	private LinearLayout addButtonLayout;
	private OrderAddressItem addressHolder;
	private int mode;

	public ItemOrderAddressLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public ItemOrderAddressLayout(Context context) {
		super(context);
		initViews();
	}

	public void initViews() {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.item_orderaddresslayout_new, this);
		addressLayout = (LinearLayout) view
				.findViewById(R.id.itemorderaddress_llayout);
		addressInfoLayout = (LinearLayout) view
				.findViewById(R.id.itemorderaddress_llayoutaddress);
		addressText = (TextView) view
				.findViewById(R.id.itemorderaddress_tvaddress);
		nameText = (TextView) view.findViewById(R.id.itemorderaddress_tvname);
		phoneText = (TextView) view.findViewById(R.id.itemorderaddress_tvphone);
		addButtonLayout = (LinearLayout) view
				.findViewById(R.id.itemorderaddress_btnadd);
	}

	/**
	 * Any mode other than 0 reads item.getSelectedAddress() for all three fields, so item and its
	 * selected address must be non-null then; mode 0 never reads them.
	 */
	public void bindAddress(MUserAddress address, OrderAddressItem item,
			int mode) {
		addressHolder = item;
		this.mode = mode;
		// Both branches set both visibilities, so a row reused across modes never shows the add
		// button and the address together.
		if (mode == 0) {
			addressInfoLayout.setVisibility(View.GONE);
			addButtonLayout.setVisibility(View.VISIBLE);
			addButtonLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(getContext(), DeliveryAddressAct.class);
					// FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when getContext() is not
					// an Activity context; the address-box tap below starts without it.
					getContext()
							.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

				}
			});
		} else {
			addressInfoLayout.setVisibility(View.VISIBLE);
			addButtonLayout.setVisibility(View.GONE);

			// Each value is shown after its label, which is fixed text in this method.
			addressText.setText("收货地址:  " + item.getSelectedAddress().address);
			nameText.setText("收货人:  " + item.getSelectedAddress().name);
			phoneText.setText("手机:  " + item.getSelectedAddress().phone);
			addressLayout.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(getContext(), DeliveryAddressAct.class);
					getContext().startActivity(intent);

				}
			});
		}
	}
}
