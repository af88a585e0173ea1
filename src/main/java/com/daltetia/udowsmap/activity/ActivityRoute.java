/*
 * Shows a single store, passed in as intent string extras, as a marker on an AMap map beside the
 * device's location. Enabling the location layer makes the map call activate, and each good fix
 * updates currentLat and currentLng. The locate button, the in-app route screen and the
 * external-map intent all read that shared position. The store's coordinates arrive as strings and
 * are parsed wherever a number is needed. onPause tears the location client down through
 * deactivate.
 */
package com.daltetia.udowsmap.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.mdx.framework.activity.NoTitleAct;
import com.daltetia.udowsmap.AppConfig;
import com.daltetia.udowsmap.R;
import com.daltetia.udowsmap.fragment.FragmentCheckLine;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;

/**
 * Registers only location callbacks; unlike ActivityMap, this class sets no camera, marker or
 * map-click listeners.
 */
public class ActivityRoute extends Activity implements AMapLocationListener, LocationSource {

    private AMap aMap;
    private MapView mapView;
    private LocationSource.OnLocationChangedListener locationListener;
    private Button backButton;
    private Button locationButton;
    private TextView addressView;
    private TextView titleView;
    private TextView checkLineButton;
    private TextView myMapButton;
    private double currentLat;
    private double currentLng;
    private LinearLayout lineLayout;
    private LinearLayout myMapLayout;
    private Marker locationMarker;

    public AMapLocationClientOption locationOption = null;
    public AMapLocationClient locationClient = null;

    /**
     * Filled in onCreate from the extras storename, storeinfo, storelat and storelog; any extra
     * that is absent leaves its field null.
     */
    private String storeName;
    private String storeInfo;
    private String storeLat;
    private String storeLog;

    /**
     * Uses the same path-only presence check as the store map, returning true when the package's
     * data directory exists.
     */
    private boolean isAppInstalled(String uri){
        File file = new File("/data/data/" + uri);
        if(file.exists()){
            return true;
        }
        return  false;
    }

    /**
     * Only the first call configures the map, and no geocoder is created here.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMapUi();
        }
    }

    private void setupMapUi() {
        MyLocationStyle locationStyle = new MyLocationStyle();
        locationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.m_icon_redcircle));
        // 自定义精度范围的圆形边框颜色
        locationStyle.strokeColor(Color.TRANSPARENT);
        //自定义精度范围的圆形边框宽度
        locationStyle.strokeWidth(0.1f);
        // 设置圆形的填充颜色
        locationStyle.radiusFillColor(Color.TRANSPARENT);
        // Opens at zoom 16, one step wider than the 18 that moveToLocation uses.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationRotateAngle(180);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        // 设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    private void addStoreMarker(){
        // Parses storeLat and storeLog here, so a missing extra throws NullPointerException and a
        // non-numeric one throws NumberFormatException during onCreate.
        MarkerOptions storeMarker = new MarkerOptions().position(new LatLng(Double.parseDouble(storeLat),Double.parseDouble(storeLog)))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.icon_map_merchant)))
                .perspective(true).draggable(true);
        ArrayList<MarkerOptions> markerList = new ArrayList<MarkerOptions>();
        markerList.add(storeMarker);
        // Passing true moves the camera to fit the list's markers, which here is only the store.
        aMap.addMarkers(markerList,true);
    }

    /**
     * Centers on the last fix, which is 0,0 before any fix. Each call replaces the previous
     * red-circle marker.
     */
    public void moveToLocation() {
        LatLng latLng = new LatLng(currentLat, currentLng);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));

        MarkerOptions markerOption = new MarkerOptions();
        LatLng marker1 = new LatLng(currentLat, currentLng);
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.m_icon_redcircle))).anchor(0.5f, 0.5f);
        markerOption.position(marker1);
        if (locationMarker != null) {
            locationMarker.remove();
        }
        locationMarker = aMap.addMarker(markerOption);
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The client is also started here. Fixes then arrive every 6000 ms until deactivate.
        locationListener = listener;
        if (locationClient == null) {
            locationClient = new AMapLocationClient(this);
            locationOption = new AMapLocationClientOption();
            //设置定位监听
            locationClient.setLocationListener(this);
            //设置为高精度定位模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            locationOption.setInterval(6000);
            locationClient.setLocationOption(locationOption);
            locationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener first makes onLocationChanged drop any late fix; setting the
        // client to null lets the next activate build a new one.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_route);
        mapView = (MapView) findViewById(R.id.map);
        addressView = (TextView) findViewById(R.id.tv_address);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (Button) findViewById(R.id.btn_back);
        locationButton = (Button) findViewById(R.id.btn_location);
        myMapButton = (TextView) findViewById(R.id.btn_my_map);
        checkLineButton = (TextView) findViewById(R.id.btn_check_line);
        lineLayout = (LinearLayout) findViewById(R.id.lin_line);
        myMapLayout = (LinearLayout) findViewById(R.id.lin_my_map);

        // The extras are read and shown before the map exists, so the title and address appear
        // even if no fix ever arrives.
        storeName = getIntent().getStringExtra("storename");
        storeInfo = getIntent().getStringExtra("storeinfo");
        storeLat = getIntent().getStringExtra("storelat");
        storeLog = getIntent().getStringExtra("storelog");
        titleView.setText(storeName);
        addressView.setText(storeInfo);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        locationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moveToLocation();
            }
        });

        myMapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The destination uses the raw extra strings exactly as received, and the
                    // origin is the last fix, which is 0,0 before any fix.
                    Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:"+currentLat+","+currentLng+"|name:我的位置&" +
                            "destination=latlng:"+storeLat+","+storeLog+"|name:"
                            +storeName+"&mode=driving&region=西安&referer=Autohome|GasStation#Intent;" +
                            "scheme=bdapp;package=com.baidu.BaiduMap;end");
                    String s = "";
                    if(isAppInstalled("com.baidu.BaiduMap")){
                        startActivity(intent);
                        s = "百度地图客户端已经安装";
                    }else{
                        s = "没有安装百度地图客户端";
                    }
                    Log.e("GasStation", s);

                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
        });

        lineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityRoute.this, NoTitleAct.class);
                intent.putExtra("className", FragmentCheckLine.class.getName());
                intent.putExtra("from","我的位置");
                // The destination name comes from the title view, which holds the storename extra
                // set in onCreate.
                intent.putExtra("go",titleView.getText().toString());
                AppConfig.destinationName = titleView.getText().toString();
                AppConfig.latitude = currentLat;
                AppConfig.longitude = currentLng;
                // The store coordinates are parsed again at click time, because they are stored
                // only as strings.
                AppConfig.destinationLat = Double.parseDouble(storeLat);
                AppConfig.destinationLng = Double.parseDouble(storeLog);

                startActivity(intent);
            }
        });

        mapView.onCreate(bundle);
        initMap();
        // Must follow initMap, because addStoreMarker draws on aMap.
        addStoreMarker();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (locationListener != null && amapLocation != null) {
            // A fix is used only while a listener is set and its error code is 0; the position is
            // saved before the map's dot is moved.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                currentLat = amapLocation.getLatitude();//获取纬度
                currentLng = amapLocation.getLongitude();//获取经度
                locationListener.onLocationChanged(amapLocation);
                System.out.println("当前定位：" + amapLocation.getLatitude() + "," + amapLocation.getLongitude());
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops location updates whenever the screen is paused.
        deactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Lets the MapView save its state so that mapView.onCreate can restore it from the bundle.
        mapView.onSaveInstanceState(bundle);
    }
}
