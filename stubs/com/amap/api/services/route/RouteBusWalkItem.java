// Stand-in for the AMap search SDK's RouteBusWalkItem (the walk part of a bus step).
package com.amap.api.services.route;

import java.util.List;

public class RouteBusWalkItem extends WalkPath {
    public RouteBusWalkItem(List<WalkStep> steps) {
        super(steps);
    }
}
