// Stand-in for the AMap Marker: a marker kept by the stand-in AMap.
package com.amap.api.maps.model;

public final class Marker {
    private final MarkerOptions options;
    private LatLng position;
    private Object object;
    private boolean removed;

    public Marker(MarkerOptions options) {
        this.options = options;
        this.position = options.getPosition();
    }

    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public String getTitle() { return options.getTitle(); }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
    /**
     * Empty: no info window is ever shown here.
     */
    public void hideInfoWindow() { }
    public boolean isRemoved() { return removed; }

    public void remove() {
        removed = true;
    }
}
