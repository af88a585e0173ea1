/*
 * Holds one ItemConfirmOrderLayout and hands each clicked view to its showDeliveryChoice.
 * Instances come from create, because the constructor is private.
 */
package com.daltetia.shoppingcar.widget;

import android.view.View;

final class ConfirmOrderActionListener implements View.OnClickListener {
	private final ItemConfirmOrderLayout layout;

	private ConfirmOrderActionListener(ItemConfirmOrderLayout layout) {
		this.layout = layout;
	}

	public static View.OnClickListener create(ItemConfirmOrderLayout layout) {
		return new ConfirmOrderActionListener(layout);
	}

	@Override
	public void onClick(View v) {
		layout.showDeliveryChoice(v);
	}
}
