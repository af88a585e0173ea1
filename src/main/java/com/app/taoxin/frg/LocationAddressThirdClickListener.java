package com.app.taoxin.frg;

import android.view.View;

/**
 * Third address click route (the search field), calling onSearchFocus with the clicked view and nothing else.
 */
final class LocationAddressThirdClickListener
        implements View.OnClickListener {
    private final FrgLocationAddress address;

    private LocationAddressThirdClickListener(FrgLocationAddress frgLocationAddress) {
        address = frgLocationAddress;
    }

    public static View.OnClickListener create(FrgLocationAddress address) {
        return new LocationAddressThirdClickListener(address);
    }

    @Override
    public void onClick(View view) {
        address.onSearchFocus(view);
    }
}
