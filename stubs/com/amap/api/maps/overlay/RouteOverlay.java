// Stand-in for the route overlay helpers of the AMap samples: puts start and end markers of a route on the stand-in
// AMap and moves the camera to the route's middle (no line is drawn: the stand-in map draws nothing).
package com.amap.api.maps.overlay;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class RouteOverlay {
    protected final AMap map;
    protected final LatLng start, end;
    private final List<Marker> markers = new ArrayList<Marker>();

    public RouteOverlay(Context context, AMap map, LatLonPoint start, LatLonPoint end) {
        this.map = map;
        this.start = new LatLng(start.getLatitude(), start.getLongitude());
        this.end = new LatLng(end.getLatitude(), end.getLongitude());
    }

    public void addToMap() {
        markers.add(map.addMarker(new MarkerOptions().position(start).title("起点")));
        markers.add(map.addMarker(new MarkerOptions().position(end).title("终点")));
    }

    public void removeFromMap() {
        for (Marker m : markers) m.remove();
        markers.clear();
    }

    public void zoomToSpan() {
        LatLng mid = new LatLng((start.latitude + end.latitude) / 2, (start.longitude + end.longitude) / 2);
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(mid, 14f));
    }
}
