// Stand-in for the AMap search SDK's RideRouteResult (only named by the listener; nothing asks for ride routes).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

public class RideRouteResult extends RouteResult {
    public RideRouteResult(LatLonPoint start, LatLonPoint target) {
        super(start, target);
    }
}
