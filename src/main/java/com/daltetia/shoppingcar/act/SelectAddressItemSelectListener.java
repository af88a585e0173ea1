/*
 * Despite its name, this handles item clicks, not selections: it implements OnItemClickListener
 * and forwards all four arguments to ActSelectAddress.onSearchItemClick.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;
import android.widget.AdapterView;

final class SelectAddressItemSelectListener implements AdapterView.OnItemClickListener {
	private final ActSelectAddress address;

	private SelectAddressItemSelectListener(final ActSelectAddress address) {
		this.address = address;
	}

	/**
	 * Each call returns a separate listener holding the given screen.
	 */
	public static AdapterView.OnItemClickListener create(final ActSelectAddress address) {
		return new SelectAddressItemSelectListener(address);
	}

	@Override
	public void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
		address.onSearchItemClick(parent, view, position, id);
	}
}
