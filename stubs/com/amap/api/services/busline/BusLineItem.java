// Stand-in for the AMap search SDK's BusLineItem (a line's name).
package com.amap.api.services.busline;

public class BusLineItem {
    private final String name;

    public BusLineItem(String name) {
        this.name = name;
    }

    public String getBusLineName() { return name; }
}
