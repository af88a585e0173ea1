// Stand-in for the AMap search SDK's PoiSearch (a web service). It answers, on the main thread with code 0, one page
// of places named after the keyword, spread around the bound's centre (or the location setting, see
// com.amap.api.location.AMapLocationClient) within the bound's radius.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query, category, city;
        private int pageSize = 20, pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() { return query; }
        public String getCategory() { return category; }
        public String getCity() { return city; }
        public void setPageSize(int pageSize) { this.pageSize = pageSize; }
        public int getPageSize() { return pageSize; }
        public void setPageNum(int pageNum) { this.pageNum = pageNum; }
        public int getPageNum() { return pageNum; }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }

        public LatLonPoint getCenter() { return center; }
        public int getRange() { return radius; }
    }

    private static final int PLACES = 8;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    /**
     * The context is ignored in this stub, where the AMap SDK uses it to reach its web service.
     */
    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) { this.bound = bound; }
    public void setOnPoiSearchListener(OnPoiSearchListener listener) { this.listener = listener; }

    /**
     * Builds the places locally and never throws, unlike the AMap SDK, whose searchPOI queries its
     * web service and throws AMapException on failure.
     */
    public PoiResult searchPOI() {
        AMapLocation here = AMapLocationClient.currentLocation();
        LatLonPoint c = bound != null && bound.getCenter() != null ? bound.getCenter()
                : new LatLonPoint(here.getLatitude(), here.getLongitude());
        double range = bound != null ? bound.getRange() : 3000;
        String key = query.getQueryString() == null || query.getQueryString().isEmpty() ? query.getCategory() : query.getQueryString();
        if (key == null || key.isEmpty()) key = here.getDistrict();
        String city = query.getCity() == null || query.getCity().isEmpty() ? here.getCity() : query.getCity();
        ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
        int size = Math.max(1, Math.min(PLACES, query.getPageSize()));
        for (int i = 0; i < size; i++) {
            int n = query.getPageNum() * size + i;
            double d = range * (n + 1) / (PLACES + 1) / 111000.0, a = n * 2.4;
            LatLonPoint p = new LatLonPoint(c.getLatitude() + d * Math.sin(a), c.getLongitude() + d * Math.cos(a));
            // the snippet is the street address: the province, city and district come apart (below)
            PoiItem item = new PoiItem("poi" + n, p, key + (n == 0 ? "" : "(" + (n + 1) + ")"), key + (n + 1) + "号");
            item.setProvinceName(AMapLocationClient.city(p.getLatitude(), p.getLongitude())[1]);
            item.setCityName(city);
            item.setAdName(here.getDistrict());
            pois.add(item);
        }
        return new PoiResult(query, pois);
    }

    public void searchPOIAsyn() {
        // Runs the whole search on the main thread, whereas the AMap SDK searches on a worker
        // thread and only delivers the callback on the main thread.
        handler.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onPoiSearched(searchPOI(), 0);
            }
        });
    }
}
