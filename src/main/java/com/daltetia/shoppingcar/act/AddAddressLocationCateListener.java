/*
 * Adapts the location-category dialog's OnSelectedListener interface to a method call on
 * AddAddressAct.
 */
package com.daltetia.shoppingcar.act;

import android.app.Dialog;

import com.daltetia.shoppingcar.dialog.DiaLocationCate;

/**
 * Hands the originating dialog and the selected category to onTagSelected.
 */
final class AddAddressLocationCateListener implements DiaLocationCate.OnSelectedListener {
	/**
	 * A strong reference, so the activity stays reachable while anything holds this listener.
	 */
	private final AddAddressAct activity;

	private AddAddressLocationCateListener(final AddAddressAct activity) {
		this.activity = activity;
	}

	/**
	 * Static factory; the private constructor makes this the only way to obtain an instance.
	 */
	public static DiaLocationCate.OnSelectedListener create(final AddAddressAct activity) {
		return new AddAddressLocationCateListener(activity);
	}

	@Override
	public void onSelected(final Dialog dia, final String cate) {
		activity.onTagSelected(dia, cate);
	}
}
