/*
 * Holds one ItemConfirmOrderLayout and hands each clicked view to its onPayTypeClick. Instances
 * come from create, because the constructor is private.
 */
package com.daltetia.shoppingcar.widget;

import android.view.View;

final class ConfirmOrderClickListener implements View.OnClickListener {
	private final ItemConfirmOrderLayout layout;

	private ConfirmOrderClickListener(ItemConfirmOrderLayout layout) {
		this.layout = layout;
	}

	public static View.OnClickListener create(ItemConfirmOrderLayout layout) {
		return new ConfirmOrderClickListener(layout);
	}

	@Override
	public void onClick(View v) {
		layout.onPayTypeClick(v);
	}
}
