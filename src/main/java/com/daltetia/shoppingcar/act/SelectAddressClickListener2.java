/*
 * Sends clicks on its view to ActSelectAddress.onBackClick, passing the clicked view.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

final class SelectAddressClickListener2 implements View.OnClickListener {
	private final ActSelectAddress address;

	private SelectAddressClickListener2(final ActSelectAddress address) {
		this.address = address;
	}

	/**
	 * Static factory; the private constructor allows no other way to build one.
	 */
	public static View.OnClickListener create(final ActSelectAddress address) {
		return new SelectAddressClickListener2(address);
	}

	@Override
	public void onClick(final View v) {
		address.onBackClick(v);
	}
}
