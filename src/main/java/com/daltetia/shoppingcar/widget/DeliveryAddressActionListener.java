/*
 * Holds one ItemDeliveryAddressLayout and hands each clicked view to its onDeleteClick. Instances
 * come from create, because the constructor is private.
 */
package com.daltetia.shoppingcar.widget;

import android.view.View;

final class DeliveryAddressActionListener implements View.OnClickListener {
	private final ItemDeliveryAddressLayout layout;

	private DeliveryAddressActionListener(ItemDeliveryAddressLayout layout) {
		this.layout = layout;
	}

	public static View.OnClickListener create(ItemDeliveryAddressLayout layout) {
		return new DeliveryAddressActionListener(layout);
	}

	@Override
	public void onClick(View v) {
		layout.onDeleteClick(v);
	}
}
