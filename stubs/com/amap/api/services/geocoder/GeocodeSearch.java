// Stand-in for the AMap search SDK's GeocodeSearch (a web service). A reverse geocode answers, on the main thread
// with code 0, an address naming the point: the province, city and district of the known place nearest to it (see
// com.amap.api.location.AMapLocationClient) and the coordinates.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        LatLonPoint p = query.getPoint();
        String[] at = AMapLocationClient.city(p.getLatitude(), p.getLongitude());
        String name = at[1] + at[0] + at[5]
                + String.format(Locale.US, "(%.5f,%.5f)", p.getLatitude(), p.getLongitude());
        return new RegeocodeAddress(name, at[1], at[0], at[5]);
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, getFromLocation(query)), 0);
            }
        });
    }
}
