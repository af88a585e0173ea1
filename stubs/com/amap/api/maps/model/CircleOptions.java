// Stand-in for the AMap CircleOptions builder.
package com.amap.api.maps.model;

public class CircleOptions {
    private LatLng center;
    private double radius;
    /**
     * Colours and stroke width have no getters here, unlike AMap's CircleOptions.
     */
    private int fillColor, strokeColor;
    private float strokeWidth;

    public CircleOptions center(LatLng center) { this.center = center; return this; }
    public CircleOptions radius(double radius) { this.radius = radius; return this; }
    public CircleOptions fillColor(int color) { fillColor = color; return this; }
    public CircleOptions strokeColor(int color) { strokeColor = color; return this; }
    public CircleOptions strokeWidth(float width) { strokeWidth = width; return this; }
    public LatLng getCenter() { return center; }
    public double getRadius() { return radius; }
}
