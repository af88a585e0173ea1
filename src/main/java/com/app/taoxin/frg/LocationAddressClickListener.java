package com.app.taoxin.frg;

import android.view.View;

/**
 * First of three click listeners on FrgLocationAddress ("more addresses"); this one always calls
 * openSelectAddress with the clicked view.
 */
final class LocationAddressClickListener
        implements View.OnClickListener {
    private final FrgLocationAddress address;

    private LocationAddressClickListener(FrgLocationAddress frgLocationAddress) {
        address = frgLocationAddress;
    }

    public static View.OnClickListener create(FrgLocationAddress address) {
        return new LocationAddressClickListener(address);
    }

    @Override
    public void onClick(View view) {
        address.openSelectAddress(view);
    }
}
