/*
 * Forwards a click on a view to the layout's openMessageDialog, passing the cart captured at
 * creation together with the clicked view. Instances come from create, because the constructor is
 * private.
 */
package com.daltetia.shoppingcar.widget;

import android.view.View;

import com.daltetia.common.proto.MShoppingCart;

final class CartItemClickListener implements View.OnClickListener {
	private final ItemConfirmOrderLayout layout;
	private final MShoppingCart cart;

	private CartItemClickListener(ItemConfirmOrderLayout layout, MShoppingCart cart) {
		this.layout = layout;
		this.cart = cart;
	}

	public static View.OnClickListener create(ItemConfirmOrderLayout layout, MShoppingCart cart) {
		return new CartItemClickListener(layout, cart);
	}

	@Override
	public void onClick(View v) {
		layout.openMessageDialog(cart, v);
	}
}
