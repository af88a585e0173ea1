/*
 * Routes each click to the given ActSelectAddress's onCancelClick, so the address screen handles
 * cancel taps through one view listener.
 */
package com.daltetia.shoppingcar.act;

import android.view.View;

final class SelectAddressClickListener implements android.view.View.OnClickListener {
    private final ActSelectAddress address;

    private SelectAddressClickListener(ActSelectAddress address) {
        this.address = address;
    }

    /**
     * The constructor is private, so wrap is the only way to obtain this listener.
     */
    public static android.view.View.OnClickListener wrap(ActSelectAddress address) {
        return new SelectAddressClickListener(address);
    }

    @Override
    public void onClick(View view) {
        address.onCancelClick(view);
    }
}
