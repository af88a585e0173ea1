/*
 * Routes clicks on any view it is attached to into AddAddressAct.onAddClick, passing the clicked
 * view through.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

final class AddAddressClickListener implements View.OnClickListener {
	private final AddAddressAct activity;

	private AddAddressClickListener(final AddAddressAct activity) {
		this.activity = activity;
	}

	/**
	 * A new listener per call, each holding only its activity.
	 */
	public static View.OnClickListener create(final AddAddressAct activity) {
		return new AddAddressClickListener(activity);
	}

	@Override
	public void onClick(final View v) {
		activity.onAddClick(v);
	}
}
