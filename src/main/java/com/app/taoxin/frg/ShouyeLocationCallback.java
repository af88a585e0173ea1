/*
 * Adapts LocationHelper's district-resolved callback to one FrgShouye: the AMapLocation and the
 * county name are handed, unchanged and in that order, to the fragment's _lambda$loaddata$4, with
 * nothing checked or stored here.
 */
package com.app.taoxin.frg;

import com.amap.api.location.AMapLocation;
import com.daltetia.shoppingcar.util.LocationHelper;

import java.lang.invoke.LambdaForm$Hidden;

final class ShouyeLocationCallback implements LocationHelper.OnDistrictResolvedListener {
    private final FrgShouye shouye;

    private ShouyeLocationCallback(FrgShouye shouye) {
        this.shouye = shouye;
    }

    public static LocationHelper.OnDistrictResolvedListener create(FrgShouye shouye) {
        return new ShouyeLocationCallback(shouye);
    }

    @Override
    @LambdaForm$Hidden
    public void onDistrictResolved(AMapLocation location, String countyName) {
        shouye._lambda$loaddata$4(location, countyName);
    }
}
