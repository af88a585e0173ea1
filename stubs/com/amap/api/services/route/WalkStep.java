// Stand-in for the AMap search SDK's WalkStep (one leg: road, direction, action, metres, seconds).
package com.amap.api.services.route;

import java.util.List;

public class WalkStep {
    private final String road, orientation, action;
    private final float distance;
    private final long duration;

    public WalkStep(String road, String orientation, String action, float distance, long duration) {
        this.road = road;
        this.orientation = orientation;
        this.action = action;
        this.distance = distance;
        this.duration = duration;
    }

    public String getRoad() { return road; }
    public String getOrientation() { return orientation; }
    public String getAction() { return action; }
    public float getDistance() { return distance; }
    public long getDuration() { return duration; }

    static float distance(List<? extends WalkStep> steps) {
        float d = 0;
        for (WalkStep s : steps) d += s.getDistance();
        return d;
    }

    static long duration(List<? extends WalkStep> steps) {
        long d = 0;
        for (WalkStep s : steps) d += s.getDuration();
        return d;
    }
}
