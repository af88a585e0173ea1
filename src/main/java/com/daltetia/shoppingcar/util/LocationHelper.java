/*
 * Wraps AMap location and POI search. Constructing it starts a location client at once, and each
 * fix is reduced to a district name (a trailing 市 dropped) and passed with the fix to the district
 * listener. searchPoi and searchNearby each fire one asynchronous search for a 20-item first page,
 * city-wide or within a radius of a point, and hand a non-null result to their own listener.
 * pauseLocation, resumeLocation and destroy drive the same client. After destroy the client is
 * gone and resume does nothing.
 */
package com.daltetia.shoppingcar.util;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;

/**
 * 位置服务辅助类，用于处理高德地图的定位、POI搜索等功能
 */
public class LocationHelper {
    /**
     * Kept for the POI searches, which are built on demand.
     */
    private Context context;

    // 高德定位客户端选项
    private AMapLocationClientOption clientOption = null;

    // 高德定位客户端
    private AMapLocationClient locationClient = null;

    // 地区解析监听器
    private OnDistrictResolvedListener locationListener;

    // POI搜索监听器
    private OnPoiResultListener searchListener;

    // 附近地点搜索监听器
    private OnPoiResultListener nearbyListener;

    /**
     * 构造函数（无监听器版本）
     *
     * @param context 上下文对象
     */
    public LocationHelper(Context context) {
        this(context, null);
    }

    /**
     * 构造函数（带定位监听器）
     *
     * @param context  上下文对象
     * @param listener 地区解析监听器
     */
    public LocationHelper(Context context, OnDistrictResolvedListener listener) {
        this.context = context;
        this.locationListener = listener;
        // Location starts here, so fixes can arrive before a listener passed later through
        // setLocationListener is in place. Until then those fixes are dropped.
        startLocation(context);
    }

    /**
     * 启动定位功能
     *
     * @param context 上下文对象
     */
    private void startLocation(Context context) {
        // Guards against a second client. Only the constructor calls this, so a destroyed helper
        // never starts again.
        if (locationClient == null) {
            // 初始化定位客户端
            locationClient = new AMapLocationClient(context);

            // 初始化定位选项
            clientOption = new AMapLocationClientOption();
            if (clientOption.isOnceLocation()) {
                clientOption.setOnceLocation(true);
            }

            // 设置定位回调监听
            locationClient.setLocationListener(location -> handleLocation(location));

            // 设置定位模式为省电模式
            clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);

            // 设置定位间隔
            clientOption.setInterval(6000);

            // 设置定位参数
            locationClient.setLocationOption(clientOption);
            // By this point the listener, battery-saving mode and a 6000 ms interval are all set,
            // so even the first fix goes through handleLocation.
            locationClient.startLocation();
        }
    }

    /**
     * 处理定位结果
     *
     * @param location 定位数据对象
     */
    private void handleLocation(AMapLocation location) {
        // Example: a district of 昆山市 becomes 昆山. Otherwise the city is used, and if it contains 市
        // anywhere its last character is dropped, so 苏州市 becomes 苏州.
        String district = "";

        // 解析城市名称
        if (location.getDistrict().endsWith("市")) {
            if (location.getDistrict().lastIndexOf("市") == -1) {
                district = location.getDistrict();
            } else {
                district = location.getDistrict().substring(0, location.getDistrict().length() - 1);
            }
        } else {
            if (location.getCity().lastIndexOf("市") == -1) {
                district = location.getCity();
            } else {
                district = location.getCity().substring(0, location.getCity().length() - 1);
            }
        }

        // 回调地区解析结果
        if (locationListener != null) {
            // The raw fix is passed as well, so listeners can read more than the name.
            locationListener.onDistrictResolved(location, district);
        }
    }

    /**
     * 暂停定位
     */
    public void pauseLocation() {
        // isStarted keeps stopLocation from being called on a stopped client.
        if (locationClient != null && locationClient.isStarted()) {
            locationClient.stopLocation();
        }
    }

    /**
     * 恢复定位
     */
    public void resumeLocation() {
        if (locationClient != null && !locationClient.isStarted()) {
            locationClient.startLocation();
        }
    }

    /**
     * 销毁定位资源
     */
    public void destroy() {
        if (null != locationClient) {
            if (locationClient.isStarted()) {
                locationClient.stopLocation();
            }
            // onDestroy frees the client. Nulling it makes pause, resume and a second destroy skip
            // it.
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * 设置地区解析监听器
     *
     * @param locationListener 地区解析监听器
     */
    public void setLocationListener(OnDistrictResolvedListener locationListener) {
        this.locationListener = locationListener;
    }

    /**
     * POI搜索结果监听接口
     */
    public interface OnPoiResultListener {
        void onPoiResult(PoiResult poiResult);
    }

    /**
     * 地区解析监听接口
     */
    public interface OnDistrictResolvedListener {
        void onDistrictResolved(AMapLocation aMapLocation, String districtName);
    }

    /**
     * 设置附近地点搜索监听器
     *
     * @param nearbyListener 附近地点搜索监听器
     */
    public void setNearbyListener(OnPoiResultListener nearbyListener) {
        this.nearbyListener = nearbyListener;
    }

    /**
     * 在指定城市中搜索POI
     *
     * @param query       查询字符串
     * @param cityAddress 城市地址
     */
    public void searchPoi(String query, String cityAddress) {
        PoiSearch.Query poiQuery = new PoiSearch.Query(query, "", cityAddress);
        poiQuery.setPageSize(20); // 设置每页最多返回多少条poi item
        poiQuery.setPageNum(0);   // 设置查第一页

        PoiSearch poiSearch = new PoiSearch(context, poiQuery);
        // A new search listener is made per search, and it reads searchListener when the result
        // arrives, so whichever listener was set last gets it.
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // The result is passed whenever it is non-null, whatever rCode says.
                if (poiResult != null && searchListener != null) {
                    searchListener.onPoiResult(poiResult);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn(); // 异步搜索
    }

    /**
     * 搜索指定位置附近的POI
     *
     * @param keyword      查询字符串
     * @param cityAddress  城市地址
     * @param latLonPoint  中心经纬度点
     */
    public void searchNearby(String keyword, String cityAddress, LatLonPoint latLonPoint) {
        PoiSearch.Query poiQuery = new PoiSearch.Query(keyword, "", cityAddress);
        poiQuery.setPageSize(20); // 设置每页最多返回多少条poi item
        poiQuery.setPageNum(0);   // 设置查第一页

        PoiSearch poiSearch = new PoiSearch(context, poiQuery);
        // Limits the search to a circle of radius 5000 around latLonPoint (metres in AMap's search
        // API).
        poiSearch.setBound(new PoiSearch.SearchBound(latLonPoint, 5000));

        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode) {
                // Goes to nearbyListener, not searchListener, so results of the two kinds of
                // search never reach each other's listener.
                if (poiResult != null && nearbyListener != null) {
                    nearbyListener.onPoiResult(poiResult);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode) {
            }
        });
        poiSearch.searchPOIAsyn(); // 异步搜索
    }

    /**
     * 设置POI搜索监听器
     *
     * @param searchListener POI搜索监听器
     */
    public void setSearchListener(OnPoiResultListener searchListener) {
        this.searchListener = searchListener;
    }
}
