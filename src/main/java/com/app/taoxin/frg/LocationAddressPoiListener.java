package com.app.taoxin.frg;

import com.amap.api.services.poisearch.PoiResult;
import com.daltetia.shoppingcar.util.LocationHelper;

/**
 * Passes each POI search result from LocationHelper to showPoiResults unchanged; a null
 * result is forwarded as is.
 */
final class LocationAddressPoiListener
        implements LocationHelper.OnPoiResultListener {
    private final FrgLocationAddress address;

    private LocationAddressPoiListener(FrgLocationAddress frgLocationAddress) {
        address = frgLocationAddress;
    }

    public static LocationHelper.OnPoiResultListener create(FrgLocationAddress address) {
        return new LocationAddressPoiListener(address);
    }

    @Override
    public void onPoiResult(PoiResult result) {
        address.showPoiResults(result);
    }
}
