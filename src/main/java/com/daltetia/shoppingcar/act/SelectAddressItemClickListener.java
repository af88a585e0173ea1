/*
 * Routes list item clicks to ActSelectAddress.onNearbyItemClick, passing the parent, row view,
 * position and row id exactly as the AdapterView supplies them.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;
import android.widget.AdapterView;

final class SelectAddressItemClickListener implements AdapterView.OnItemClickListener {
	private final ActSelectAddress address;

	private SelectAddressItemClickListener(final ActSelectAddress address) {
		this.address = address;
	}

	/**
	 * A new instance per call, exposed only as AdapterView.OnItemClickListener.
	 */
	public static AdapterView.OnItemClickListener create(final ActSelectAddress address) {
		return new SelectAddressItemClickListener(address);
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		address.onNearbyItemClick(parent, view, position, id);
	}
}
