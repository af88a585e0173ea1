/*
 * Delivers a LocationHelper POI search result to ActSelectAddress.setNearbyAdapter, while
 * SelectAddressPoiResultListener sends the same interface to setSearchAdapter instead.
 */
package com.daltetia.shoppingcar.act;

import com.amap.api.services.poisearch.PoiResult;
import com.daltetia.shoppingcar.util.LocationHelper;

final class SelectAddressPoiListener implements LocationHelper.OnPoiResultListener {
	private final ActSelectAddress address;

	private SelectAddressPoiListener(final ActSelectAddress address) {
		this.address = address;
	}

	/**
	 * New listener per call, bound to the given screen.
	 */
	public static LocationHelper.OnPoiResultListener create(final ActSelectAddress address) {
		return new SelectAddressPoiListener(address);
	}

	@Override
	public void onPoiResult(final PoiResult poiResult) {
		address.setNearbyAdapter(poiResult);
	}
}
