// Stand-in for the AMap search SDK's RouteBusLineItem (the ride part of a bus step).
package com.amap.api.services.route;

import com.amap.api.services.busline.BusLineItem;
import com.amap.api.services.busline.BusStationItem;

public class RouteBusLineItem extends BusLineItem {
    private final BusStationItem departure, arrival;
    private final int passStationNum;
    private final float distance;
    private final long duration;

    public RouteBusLineItem(String name, BusStationItem departure, BusStationItem arrival, int passStationNum, float distance, long duration) {
        super(name);
        this.departure = departure;
        this.arrival = arrival;
        this.passStationNum = passStationNum;
        this.distance = distance;
        this.duration = duration;
    }

    public BusStationItem getDepartureBusStation() { return departure; }
    public BusStationItem getArrivalBusStation() { return arrival; }
    public int getPassStationNum() { return passStationNum; }
    public float getDistance() { return distance; }
    public long getDuration() { return duration; }
}
