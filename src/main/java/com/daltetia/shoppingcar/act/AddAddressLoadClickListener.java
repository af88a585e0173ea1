package com.daltetia.shoppingcar.act;

import android.view.View;

/**
 * A click calls onTagClick; onAddClick on the same activity has its own listener.
 */
final class AddAddressLoadClickListener implements View.OnClickListener {
	private final AddAddressAct activity;

	private AddAddressLoadClickListener(final AddAddressAct activity) {
		this.activity = activity;
	}

	public static View.OnClickListener create(final AddAddressAct activity) {
		return new AddAddressLoadClickListener(activity);
	}

	@Override
	public void onClick(final View v) {
		activity.onTagClick(v);
	}
}
