// Stand-in for the AMap search SDK's BusStep: a walk, then a bus line (null on the last step).
package com.amap.api.services.route;

public class BusStep {
    private final RouteBusWalkItem walk;
    private final RouteBusLineItem busLine;

    public BusStep(RouteBusWalkItem walk, RouteBusLineItem busLine) {
        this.walk = walk;
        this.busLine = busLine;
    }

    public RouteBusWalkItem getWalk() { return walk; }
    public RouteBusLineItem getBusLine() { return busLine; }
}
