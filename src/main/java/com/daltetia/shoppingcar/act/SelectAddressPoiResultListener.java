/*
 * Hands each POI search result from LocationHelper to ActSelectAddress.setSearchAdapter, unlike
 * SelectAddressPoiListener, which targets setNearbyAdapter.
 */
package com.daltetia.shoppingcar.act;

import com.amap.api.services.poisearch.PoiResult;
import com.daltetia.shoppingcar.util.LocationHelper;

final class SelectAddressPoiResultListener implements LocationHelper.OnPoiResultListener {
	private final ActSelectAddress address;

	private SelectAddressPoiResultListener(final ActSelectAddress address) {
		this.address = address;
	}

	/**
	 * Returns a new listener per call; which of the two POI listeners is registered decides which
	 * adapter receives the result.
	 */
	public static LocationHelper.OnPoiResultListener create(final ActSelectAddress address) {
		return new SelectAddressPoiResultListener(address);
	}

	@Override
	public void onPoiResult(final PoiResult poiResult) {
		address.setSearchAdapter(poiResult);
	}
}
