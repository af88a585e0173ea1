package com.app.taoxin.frg;

import android.view.View;

/**
 * Second address click route (the title bar's back); it reaches onBackClick, never the first or third handler.
 */
final class LocationAddressSecondClickListener
        implements View.OnClickListener {
    private final FrgLocationAddress address;

    private LocationAddressSecondClickListener(FrgLocationAddress frgLocationAddress) {
        address = frgLocationAddress;
    }

    public static View.OnClickListener create(FrgLocationAddress address) {
        return new LocationAddressSecondClickListener(address);
    }

    @Override
    public void onClick(View view) {
        address.onBackClick(view);
    }
}
