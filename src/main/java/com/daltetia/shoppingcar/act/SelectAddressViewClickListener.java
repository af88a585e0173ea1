/*
 * Forwards clicks on its view to ActSelectAddress.dismissSearchDialog, passing the clicked view.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

final class SelectAddressViewClickListener implements View.OnClickListener {
	private final ActSelectAddress address;

	private SelectAddressViewClickListener(final ActSelectAddress address) {
		this.address = address;
	}

	/**
	 * Static factory; each call creates a listener bound to the given screen.
	 */
	public static View.OnClickListener create(final ActSelectAddress address) {
		return new SelectAddressViewClickListener(address);
	}

	@Override
	public void onClick(final View v) {
		address.dismissSearchDialog(v);
	}
}
