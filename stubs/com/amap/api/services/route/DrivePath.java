// Stand-in for the AMap search SDK's DrivePath: its steps, with distance and duration summed from them.
package com.amap.api.services.route;

import java.util.List;

public class DrivePath extends Path {
    private final List<DriveStep> steps;

    public DrivePath(List<DriveStep> steps) {
        super(WalkStep.distance(steps), WalkStep.duration(steps));
        this.steps = steps;
    }

    public List<DriveStep> getSteps() { return steps; }
}
