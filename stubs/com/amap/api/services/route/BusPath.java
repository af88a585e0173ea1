// Stand-in for the AMap search SDK's BusPath: walks and bus rides, with totals summed from the steps.
package com.amap.api.services.route;

import java.util.List;

public class BusPath extends Path {
    private final List<BusStep> steps;
    private final float walkDistance;

    public BusPath(List<BusStep> steps) {
        super(total(steps, false), (long) total(steps, true));
        this.steps = steps;
        float w = 0;
        for (BusStep s : steps) if (s.getWalk() != null) w += s.getWalk().getDistance();
        walkDistance = w;
    }

    private static float total(List<BusStep> steps, boolean time) {
        float t = 0;
        for (BusStep s : steps) {
            if (s.getWalk() != null) t += time ? s.getWalk().getDuration() : s.getWalk().getDistance();
            if (s.getBusLine() != null) t += time ? s.getBusLine().getDuration() : s.getBusLine().getDistance();
        }
        return t;
    }

    public List<BusStep> getSteps() { return steps; }
    public float getWalkDistance() { return walkDistance; }
}
