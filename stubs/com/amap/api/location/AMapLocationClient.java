// Stand-in for the AMap location SDK's client (device GPS + AMap location service). It reports one fix per
// startLocation(), on the main thread, at the position set by the system property "taoxin.location"
// ("latitude,longitude[,city[,district[,address]]]"), by default a point in Changzhou; its province and adcode are
// those of the nearest place it knows (the geocoder names a point from the same places).
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static final String SETTING = "taoxin.location";
    private static final String DEFAULT = "31.810728,119.974000,常州市,天宁区,江苏省常州市天宁区延陵西路";
    /** The places this stand-in knows (the default's and the server seed's): city, province, city adcode, centre, district. */
    private static final String[][] CITIES = {{"常州市", "江苏省", "320400", "31.8107", "119.9740", "天宁区"}, {"苏州市", "江苏省", "320500", "31.2990", "120.5853", "姑苏区"},
            {"杭州市", "浙江省", "330100", "30.2595", "120.1300", "西湖区"}, {"杭州市", "浙江省", "330100", "30.3198", "120.1419", "拱墅区"},
            {"杭州市", "浙江省", "330100", "30.2425", "120.1693", "上城区"}, {"上海市", "上海市", "310100", "31.2304", "121.4737", "黄浦区"}};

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
        String[] c = city(l.getLatitude(), l.getLongitude());
        l.setProvince(c[1]);
        l.setRoad(l.getAddress());
        l.setAdCode(c[2]);
        l.setAccuracy(10f);
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /** The known place nearest to a point: city, province, city adcode, centre, district. */
    public static String[] city(double lat, double lng) {
        String[] near = CITIES[0];
        for (String[] c : CITIES) if (far(c, lat, lng) < far(near, lat, lng)) near = c;
        return near;
    }

    private static double far(String[] c, double lat, double lng) {
        return Math.hypot(Double.parseDouble(c[3]) - lat, Double.parseDouble(c[4]) - lng);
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
