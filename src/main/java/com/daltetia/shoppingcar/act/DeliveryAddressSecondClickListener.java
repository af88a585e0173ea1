/*
 * Adapts View.OnClickListener to DeliveryAddressAct, forwarding the clicked view to the handler
 * named in the class comment.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

/**
 * Calls onAddClicked; the first handler, onBackClicked, is reached through
 * DeliveryAddressClickListener instead.
 */
final class DeliveryAddressSecondClickListener implements View.OnClickListener {
	/**
	 * The only state; set once in the constructor and never reassigned.
	 */
	private final DeliveryAddressAct activity;

	private DeliveryAddressSecondClickListener(final DeliveryAddressAct activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(final DeliveryAddressAct activity) {
		return new DeliveryAddressSecondClickListener(activity);
	}

	@Override
	public void onClick(final View v) {
		activity.onAddClicked(v);
	}
}
