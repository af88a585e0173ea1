/*
 * Receives LocationHelper's district-resolved callback and forwards the AMapLocation and result
 * string to FrgHongbaoMain.onLocationDistrictResolved in the order they arrive.
 */
package com.app.taoxin.frg;

import com.amap.api.location.AMapLocation;
import com.daltetia.shoppingcar.util.LocationHelper;

final class HongbaoMainLocationListener
        implements LocationHelper.OnDistrictResolvedListener {
    private final FrgHongbaoMain main;

    private HongbaoMainLocationListener(FrgHongbaoMain frgHongbaoMain) {
        main = frgHongbaoMain;
    }

    public static LocationHelper.OnDistrictResolvedListener create(FrgHongbaoMain main) {
        return new HongbaoMainLocationListener(main);
    }

    @Override
    public void onDistrictResolved(AMapLocation location, String result) {
        // There is no check here, so a null location or result reaches the fragment as it is.
        main.onLocationDistrictResolved(location, result);
    }
}
