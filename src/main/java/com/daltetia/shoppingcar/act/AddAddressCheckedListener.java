/*
 * Forwards each checked-change event from a compound button to AddAddressAct.handleCheckedChanged,
 * passing the button and its new state unchanged.
 */
package com.daltetia.shoppingcar.act;

import android.widget.CompoundButton;

final class AddAddressCheckedListener implements CompoundButton.OnCheckedChangeListener {
	private final AddAddressAct activity;

	private AddAddressCheckedListener(final AddAddressAct activity) {
		this.activity = activity;
	}

	/**
	 * Returns a new listener on every call; the private constructor leaves this factory as the
	 * only way to build one.
	 */
	public static CompoundButton.OnCheckedChangeListener create(final AddAddressAct activity) {
		return new AddAddressCheckedListener(activity);
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
		activity.handleCheckedChanged(buttonView, isChecked);
	}
}
