// Stand-in for the AMap map controller: keeps the camera, markers, circles and listeners the code sets, draws nothing;
// a camera move is told to the camera listener afterwards, on the main thread.
// With a LocationSource set and my-location enabled it activates the source, as the real map does.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;
    public static final int LOCATION_TYPE_MAP_FOLLOW = 2;
    public static final int LOCATION_TYPE_MAP_ROTATE = 3;

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<Marker>();
    private final List<Circle> circles = new ArrayList<Circle>();
    private CameraPosition camera = new CameraPosition(new LatLng(31.810728, 119.974), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle;
    private LocationSource locationSource;
    private boolean myLocationEnabled;
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private float myLocationRotateAngle;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    public UiSettings getUiSettings() { return uiSettings; }
    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        final CameraPosition moved = camera = update.apply(camera);
        handler.post(new Runnable() { // the map tells of the move once it has drawn it, after the call returns
            public void run() {
                if (cameraChangeListener != null) {
                    cameraChangeListener.onCameraChange(moved);
                    cameraChangeListener.onCameraChangeFinish(moved);
                }
            }
        });
    }

    /**
     * Moves at once, with no animation as in the SDK; the camera listener still hears of it after
     * the call returns.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public void setMyLocationStyle(MyLocationStyle style) { myLocationStyle = style; }
    public void setMyLocationRotateAngle(float angle) { myLocationRotateAngle = angle; }
    public void setMyLocationType(int type) { myLocationType = type; }

    public void setLocationSource(LocationSource source) {
        if (locationSource != null && locationSource != source) locationSource.deactivate();
        locationSource = source;
        if (myLocationEnabled && source != null) activate();
    }

    public void setMyLocationEnabled(boolean enabled) {
        boolean was = myLocationEnabled;
        myLocationEnabled = enabled;
        if (locationSource == null || was == enabled) return;
        if (enabled) activate(); else locationSource.deactivate();
    }

    private void activate() {
        // Only the locate type moves the camera, on each fix; the SDK's follow and rotate types
        // keep the map on the fix too.
        locationSource.activate(new LocationSource.OnLocationChangedListener() {
            public void onLocationChanged(android.location.Location location) {
                if (myLocationType == LOCATION_TYPE_LOCATE && location != null) // the map moves to the fix, telling the camera listener
                    moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        });
    }

    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraChangeListener = l; }
    /**
     * This and the marker click listener are kept but never called, as nothing here can be tapped,
     * unlike the SDK.
     */
    public void setOnMapClickListener(OnMapClickListener l) { mapClickListener = l; }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClickListener = l; }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        return m;
    }

    public ArrayList<Marker> addMarkers(ArrayList<MarkerOptions> options, boolean moveToCenter) {
        ArrayList<Marker> added = new ArrayList<Marker>();
        double lat = 0, lng = 0;
        for (MarkerOptions o : options) {
            added.add(addMarker(o));
            if (o.getPosition() != null) { lat += o.getPosition().latitude; lng += o.getPosition().longitude; }
        }
        if (moveToCenter && !options.isEmpty())
            moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat / options.size(), lng / options.size())));
        return added;
    }

    public Circle addCircle(CircleOptions options) {
        Circle c = new Circle(options);
        circles.add(c);
        return c;
    }

    public void clear() {
        markers.clear();
        circles.clear();
    }

    /** What the map holds now (markers not removed). */
    public List<Marker> getMapScreenMarkers() {
        // The camera is not consulted: off-screen markers are listed too, where the SDK gives only
        // those on screen.
        List<Marker> shown = new ArrayList<Marker>();
        for (Marker m : markers) if (!m.isRemoved()) shown.add(m);
        return shown;
    }
}
