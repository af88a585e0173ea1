// Stand-in for the AMap search SDK's BusStationItem (a stop's name and position).
package com.amap.api.services.busline;

import com.amap.api.services.core.LatLonPoint;

public class BusStationItem {
    private final String name;
    private final LatLonPoint point;

    public BusStationItem(String name, LatLonPoint point) {
        this.name = name;
        this.point = point;
    }

    public String getBusStationName() { return name; }
    public LatLonPoint getLatLonPoint() { return point; }
}
