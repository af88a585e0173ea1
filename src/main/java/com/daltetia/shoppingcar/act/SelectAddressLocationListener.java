/*
 * Passes a LocationHelper district-resolution result, the AMap location plus its resolved district
 * string, on to ActSelectAddress.handleLocation.
 */
package com.daltetia.shoppingcar.act;

import com.amap.api.location.AMapLocation;
import com.daltetia.shoppingcar.util.LocationHelper;

final class SelectAddressLocationListener implements LocationHelper.OnDistrictResolvedListener {
	private final ActSelectAddress address;

	private SelectAddressLocationListener(final ActSelectAddress address) {
		this.address = address;
	}

	/**
	 * Factory for a fresh listener; it keeps only the screen reference and no location state.
	 */
	public static LocationHelper.OnDistrictResolvedListener create(final ActSelectAddress address) {
		return new SelectAddressLocationListener(address);
	}

	@Override
	public void onDistrictResolved(final AMapLocation location, final String district) {
		address.handleLocation(location, district);
	}
}
