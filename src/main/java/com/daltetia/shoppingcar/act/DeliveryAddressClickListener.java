/*
 * Wraps a DeliveryAddressAct so that a view click reaches one of its handler methods, with the
 * clicked view as argument.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

/**
 * Calls onBackClicked; DeliveryAddressSecondClickListener routes to onAddClicked on the
 * same activity instead.
 */
final class DeliveryAddressClickListener implements View.OnClickListener {
	private final DeliveryAddressAct activity;

	private DeliveryAddressClickListener(final DeliveryAddressAct activity) {
		this.activity = activity;
	}

	/**
	 * Each call yields a distinct listener bound to that activity; the constructor is private.
	 */
	public static View.OnClickListener create(final DeliveryAddressAct activity) {
		return new DeliveryAddressClickListener(activity);
	}

	@Override
	public void onClick(final View v) {
		activity.onBackClicked(v);
	}
}
