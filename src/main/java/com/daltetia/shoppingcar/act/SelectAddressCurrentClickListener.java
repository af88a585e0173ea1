/*
 * Forwards each click on its view to ActSelectAddress.onSearchClick with the clicked view.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

final class SelectAddressCurrentClickListener implements View.OnClickListener {
	private final ActSelectAddress address;

	private SelectAddressCurrentClickListener(final ActSelectAddress address) {
		this.address = address;
	}

	/**
	 * Returns a new listener bound to the given screen on every call.
	 */
	public static View.OnClickListener create(final ActSelectAddress address) {
		return new SelectAddressCurrentClickListener(address);
	}

	@Override
	public void onClick(final View v) {
		address.onSearchClick(v);
	}
}
