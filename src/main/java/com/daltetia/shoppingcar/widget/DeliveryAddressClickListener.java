/*
 * Holds one ItemDeliveryAddressLayout and hands each clicked view to its onEditClick. Instances
 * come from create, because the constructor is private.
 */
package com.daltetia.shoppingcar.widget;

import android.view.View;

final class DeliveryAddressClickListener implements View.OnClickListener {
	private final ItemDeliveryAddressLayout layout;

	private DeliveryAddressClickListener(ItemDeliveryAddressLayout layout) {
		this.layout = layout;
	}

	public static View.OnClickListener create(ItemDeliveryAddressLayout layout) {
		return new DeliveryAddressClickListener(layout);
	}

	@Override
	public void onClick(View v) {
		layout.onEditClick(v);
	}
}
