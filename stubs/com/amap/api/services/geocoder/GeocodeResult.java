// Stand-in for the AMap search SDK's geocode result.
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private final GeocodeQuery query;

    public GeocodeResult(GeocodeQuery query) {
        this.query = query;
    }

    public GeocodeQuery getGeocodeQuery() { return query; }
}
