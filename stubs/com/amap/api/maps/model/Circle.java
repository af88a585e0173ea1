// Stand-in for the AMap Circle kept by the stand-in AMap.
package com.amap.api.maps.model;

public final class Circle {
    private final CircleOptions options;
    private boolean visible = true;

    public Circle(CircleOptions options) { this.options = options; }

    public LatLng getCenter() { return options.getCenter(); }
    public double getRadius() { return options.getRadius(); }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    /**
     * Only hides the circle, unlike AMap, which takes it off the map.
     */
    public void remove() { visible = false; }
}
