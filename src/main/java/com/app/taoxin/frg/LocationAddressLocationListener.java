/*
 * Bridges LocationHelper's district-resolved callback to FrgLocationAddress.onLocationResult and
 * adds a boolean that is fixed when the listener is created, so the fragment receives the flag
 * with each location and result.
 */
package com.app.taoxin.frg;

import com.amap.api.location.AMapLocation;
import com.daltetia.shoppingcar.util.LocationHelper;

final class LocationAddressLocationListener
        implements LocationHelper.OnDistrictResolvedListener {
    private final FrgLocationAddress address;
    /**
     * Set once through create and final, so every result this listener delivers carries the same
     * value; a listener made with true always passes true.
     */
    private final boolean flag;

    private LocationAddressLocationListener(FrgLocationAddress frgLocationAddress, boolean flag) {
        address = frgLocationAddress;
        this.flag = flag;
    }

    public static LocationHelper.OnDistrictResolvedListener create(FrgLocationAddress address, boolean flag) {
        return new LocationAddressLocationListener(address, flag);
    }

    /**
     * The flag goes first, ahead of the location and result, matching onLocationResult's
     * parameter order.
     */
    @Override
    public void onDistrictResolved(AMapLocation location, String result) {
        address.onLocationResult(flag, location, result);
    }
}
