// Stand-in for the AMap search SDK's WalkPath: its steps, with distance and duration summed from them.
package com.amap.api.services.route;

import java.util.List;

public class WalkPath extends Path {
    private final List<WalkStep> steps;

    public WalkPath(List<WalkStep> steps) {
        super(WalkStep.distance(steps), WalkStep.duration(steps));
        this.steps = steps;
    }

    public List<WalkStep> getSteps() { return steps; }
}
