// Stand-in for the AMap location SDK's client (device GPS + AMap location service). It reports one fix per
// startLocation(), on the main thread, at the position set by the system property "taoxin.location"
// ("latitude,longitude[,city[,district[,address]]]"), by default a point in Changzhou.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String SETTING = "taoxin.location";
    private static final String DEFAULT = "31.810728,119.974000,常州市,天宁区,江苏省常州市天宁区延陵西路";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    /** The position this stand-in reports, read from the setting each time. */
    public static AMapLocation currentLocation() {
        String[] p = System.getProperty(SETTING, DEFAULT).split(",");
        String[] d = DEFAULT.split(",");
        AMapLocation l = new AMapLocation("amap");
        l.setLatitude(Double.parseDouble(p[0].trim()));
        l.setLongitude(Double.parseDouble(p.length > 1 ? p[1].trim() : d[1]));
        l.setCity(p.length > 2 ? p[2] : d[2]);
        l.setDistrict(p.length > 3 ? p[3] : d[3]);
        l.setAddress(p.length > 4 ? p[4] : l.getCity() + l.getDistrict());
        l.setProvince("江苏省");
        l.setRoad(l.getAddress());
        l.setAdCode("320402");
        l.setAccuracy(10f);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }
    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            public void run() {
                if (started && listener != null) {
                    listener.onLocationChanged(currentLocation());
                    if (option != null && option.isOnceLocation()) started = false;
                }
            }
        });
    }

    public void stopLocation() { started = false; }
    public boolean isStarted() { return started; }
    public void onDestroy() { started = false; listener = null; }
}
