// Stand-in for the AMap search SDK's DriveStep (same fields as the stand-in WalkStep).
package com.amap.api.services.route;

public class DriveStep extends WalkStep {
    public DriveStep(String road, String orientation, String action, float distance, long duration) {
        super(road, orientation, action, distance, duration);
    }
}
