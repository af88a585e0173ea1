/*
 * Shows an AMap map of the device's surroundings and the stores near wherever the camera stops. It
 * also reverse-geocodes each stopped camera position. Enabling the location layer in setupMapUi
 * makes the map call activate, which starts a location client. Each good fix from that client
 * updates currentLat and currentLng, the shared position read by moveToLocation, the red-circle
 * marker and both navigation handlers. When the camera settles at zoom 17 or 18, the map is
 * cleared and the store list around the target is requested; MGetStoreList turns the reply into
 * markers carrying a StoreInfo. Tapping a marker fills the info panel and rebinds its handlers to
 * that store, and onPause stops the client through deactivate.
 */
package com.daltetia.udowsmap.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.mdx.framework.activity.NoTitleAct;
import com.daltetia.common.proto.MStoreCate;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MStore;
import com.daltetia.fx.proto.MStoreList;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.udowsmap.AppConfig;
import com.daltetia.udowsmap.R;
import com.daltetia.udowsmap.bean.StoreInfo;
import com.daltetia.udowsmap.fragment.FragmentCheckLine;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the map, location, geocoder and location-source callbacks itself, so each listener
 * registered in setupMapUi and initMap calls back into this instance.
 */
public class ActivityMap extends Activity implements AMapLocationListener, AMap.OnCameraChangeListener,
        AMap.OnMapClickListener, AMap.OnMarkerClickListener, LocationSource, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Null until initMap fetches it from mapView; the null check there limits map setup to the
     * first call.
     */
    private AMap aMap;
    private MapView mapView;
    private LocationSource.OnLocationChangedListener locationListener;
    private Button backButton;
    private Button locationButton;
    private LinearLayout rightLayout;
    private TextView addressView;
    private TextView titleView;
    private Button listButton;
    private TextView lineButton;
    private TextView myMapButton;
    private GeocodeSearch geocodeSearch;
    private LinearLayout storeInfoLayout;
    /**
     * Last successful fix; both stay 0.0 until onLocationChanged accepts a location, so a locate
     * tap before then centers on 0,0.
     */
    private double currentLat;
    private double currentLng;
    private RelativeLayout cateLayout;
    private PopupWindow categoryPopup;
    private LinearLayout lineLayout;
    private LinearLayout myMapLayout;
    private ListView bigCategoryList;
    private ListView smallCategoryList;

    public AMapLocationClientOption locationOption = null;
    /**
     * Non-null only between activate and deactivate, and the two methods test it to avoid building
     * or stopping a client twice.
     */
    public AMapLocationClient locationClient = null;

    /**
     * Counts an app as present when a directory named after its package exists under /data/data;
     * only the path is checked.
     */
    private boolean isAppInstalled(String uri){
        File file = new File("/data/data/" + uri);
        if(file.exists()){
            return true;
        }
        return  false;
    }

    /**
     * Needs mapView.onCreate to have run, because getMap is called on it here. Unlike the map
     * setup, the geocoder is rebuilt on every call.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            setupMapUi();
        }
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * setLocationSource comes before setMyLocationEnabled, so that enabling the layer has this
     * activity as the source to activate.
     */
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
        // Zoom 18 lies in the 17–18 band that onCameraChangeFinish acts on, so a camera settle at
        // this zoom also requests stores.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
        aMap.setMyLocationStyle(locationStyle);
        aMap.setMyLocationRotateAngle(180);
        aMap.setOnCameraChangeListener(this);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setMyLocationEnabled(true);// 显示定位层并可触发定位
        // 设置定位的类型为定位模式，有定位、跟随或地图根据面向方向旋转几种
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);
    }

    /**
     * Recenters and then zooms to 18 as two separate moves; at that zoom the camera-finish handler
     * clears the map and reloads nearby stores.
     */
    public void moveToLocation() {
        LatLng latLng = new LatLng(currentLat, currentLng);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
    }

    /**
     * Builds a new popup on every call and anchors it below v; the focusable flag plus a
     * background drawable let a tap outside dismiss it. The left list shows the current contents
     * of categories.
     */
    public void showCategoryPopup(Context c, View v){
       View contentView = LayoutInflater.from(c).inflate(R.layout.pop_classify, null);
        categoryPopup = new PopupWindow(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        categoryPopup.setBackgroundDrawable(new BitmapDrawable(c.getResources()));
        categoryPopup.showAsDropDown(v);
        // These views belong to the popup just inflated, so the fields are replaced each time the
        // popup is rebuilt.
        rightLayout = (LinearLayout) contentView.findViewById(R.id.linLay_right);
        bigCategoryList = (ListView) contentView.findViewById(R.id.lv_big_fenlei);
        smallCategoryList = (ListView) contentView.findViewById(R.id.lv_small_fenlei);
        CategoryAdapter cateAdapter = new CategoryAdapter(ActivityMap.this, categories);
        bigCategoryList.setAdapter(cateAdapter);
    }

    /**
     * Keeps a reference to the caller's list rather than a copy of its own, so later changes to
     * that list appear after notifyDataSetChanged.
     */
    public class CategoryAdapter extends BaseAdapter{
        private List<MStoreCate> categories;
        private Context context;

        public CategoryAdapter(Context c, List<MStoreCate> stores){
            context = c;
            categories = stores;
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int position) {
            return categories.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled row when one is passed in; a new row is inflated only when
            // convertView is null.
            if(convertView==null){
                convertView = View.inflate(context, R.layout.item_store_fenlei, null);
            }
            ImageView jiantouiv = (ImageView) convertView.findViewById(R.id.iv_jiantou);
            TextView tvname = (TextView) convertView.findViewById(R.id.tv_name);
            TextView tvnum = (TextView) convertView.findViewById(R.id.tv_num);

            MStoreCate category = categories.get(position);
            tvname.setText(category.title);
            RelativeLayout relLayitem = (RelativeLayout) convertView.findViewById(R.id.relLay_item);
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            return convertView;
        }
    }

    /**
     * Backing list for the category popup; it starts empty and is never null.
     */
    private List<MStoreCate> categories = new ArrayList<MStoreCate>();


    /**
     * Starts an asynchronous reverse geocode within a 200 m radius in AMap coordinates; the result
     * arrives in onRegeocodeSearched.
     */
    public void reverseGeocode(LatLonPoint point) {
        geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(point, 200, GeocodeSearch.AMAP));
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationListener = listener;
        // The client is built and started only while locationClient is null. deactivate resets it
        // to null, so the next activate builds a new one. The interval is 6000 ms.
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
        // Clearing the listener first makes onLocationChanged drop any fix still arriving. The
        // client is stopped before it is destroyed.
        locationListener = null;
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
    }


    /**
     * Reverse-geocodes the target on every settle but reloads stores only when the zoom, truncated
     * to an int, is 17 or 18. For example, 17.9 casts to 17 and qualifies, while 16.99 casts to 16
     * and 19.0 stays 19, so neither does.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        reverseGeocode(new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude));
        if((int)cameraPosition.zoom==18||(int)cameraPosition.zoom==17){
            // clear removes every marker and overlay on the map, including the store markers. The
            // red circle at the last fix is redrawn, and the stores around the point are asked for again.
            aMap.clear();
            // The red circle goes at the last fix, not at the camera target, and it is anchored at
            // its center.
            MarkerOptions markerOption = new MarkerOptions();
            LatLng marker1 = new LatLng(currentLat, currentLng);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                    R.drawable.m_icon_redcircle))).anchor(0.5f, 0.5f);
            markerOption.position(marker1);
            aMap.addMarker(markerOption);
            // The camera target's coordinates are sent as strings built by concatenation. The
            // string "MGetStoreList" matches the handler below that reads an MStoreList.
            ProtoFactory.createStoreListRequest().load(this, this, "MGetStoreList", "", 0d,
                    "" + cameraPosition.target.latitude, "" + cameraPosition.target.longitude);
        }
    }

    /** Marks each store that has a position; its StoreInfo is what a tap on the marker shows. */
    public void MGetStoreList(ApiResult result) {
        // A nonzero code or null data returns without touching the map, so the map stays cleared
        // apart from the red circle.
        if (result.getCode() != 0 || result.getData() == null) return;
        for (MStore store : ((MStoreList) result.getData()).list) {
            // Stores whose lat or lng is null or empty are skipped; a non-numeric value would make
            // parseDouble throw NumberFormatException.
            if (TextUtils.isEmpty(store.lat) || TextUtils.isEmpty(store.lng)) continue;
            aMap.addMarker(new MarkerOptions().title(store.title)
                    .position(new LatLng(Double.parseDouble(store.lat), Double.parseDouble(store.lng))))
                    .setObject(new StoreInfo(store.id, store.title, store.address));
        }
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The views are bound before any listener or map call uses them.
        setContentView(R.layout.act_map);
        mapView = (MapView) findViewById(R.id.map);
        addressView = (TextView) findViewById(R.id.tv_address);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (Button) findViewById(R.id.btn_back);
        locationButton = (Button) findViewById(R.id.btn_location);
        listButton = (Button) findViewById(R.id.btn_list);
        lineButton = (TextView) findViewById(R.id.btn_line);
        myMapButton = (TextView) findViewById(R.id.btn_my_map);
        storeInfoLayout = (LinearLayout) findViewById(R.id.rel_storeinfo);
        lineLayout = (LinearLayout) findViewById(R.id.lin_line);
        myMapLayout = (LinearLayout) findViewById(R.id.lin_my_map);
        cateLayout = (RelativeLayout) findViewById(R.id.rel_cate);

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

        cateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap on the category bar builds and shows a fresh popup.
                showCategoryPopup(ActivityMap.this, cateLayout);
            }
        });


        // Passes the saved bundle so the map can restore its state; this must precede initMap,
        // which calls getMap.
        mapView.onCreate(bundle);
        Toast.makeText(this, "正在为您定位", Toast.LENGTH_SHORT).show();
        initMap();
    }


    @Override
    public void onGeocodeSearched(GeocodeResult arg0, int arg1) {

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored after deactivate has cleared the listener, and a fix with a nonzero
        // error code leaves the last good position in place.
        if (locationListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                locationListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                currentLat = amapLocation.getLatitude();
                currentLng = amapLocation.getLongitude();
            }
        }
    }

    @Override
    public void onMapClick(LatLng arg0) {
        // A tap anywhere on open map hides the store panel.
        if(storeInfoLayout.getVisibility()==View.VISIBLE){
            storeInfoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // Every path returns true, which consumes the tap so AMap's default marker handling is
        // skipped. A marker with no StoreInfo attached, such as the red circle, does nothing.
        marker.hideInfoWindow();
        //显示商家信息
        final StoreInfo storeInfo = (StoreInfo) marker.getObject();
        if (storeInfo == null) {
            return true;
        }
        titleView.setText(storeInfo.getName());
        addressView.setText(storeInfo.getAddress());
        storeInfoLayout.setVisibility(View.VISIBLE);

        // All three panel handlers are replaced on each marker tap, so they always act on the most
        // recently tapped store.
        storeInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the store id to whatever opener AppConfig holds.
                AppConfig.storeOpener.open(storeInfo.getId());
            }
        });

        lineLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ActivityMap.this, NoTitleAct.class);
                intent.putExtra("className", FragmentCheckLine.class.getName());
                intent.putExtra("from","我的位置");
                intent.putExtra("go",storeInfo.getName());
                // The store name and both coordinate pairs go into AppConfig fields before the
                // route screen starts.
                AppConfig.destinationName = storeInfo.getName();
                // The origin is read when the button is clicked, not when the marker was tapped,
                // so a newer fix is used if one has arrived.
                AppConfig.latitude = currentLat;
                AppConfig.longitude = currentLng;
                AppConfig.destinationLat = marker.getPosition().latitude;
                AppConfig.destinationLng = marker.getPosition().longitude;
                startActivity(intent);
            }
        });

        myMapLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Builds a driving-route intent URI from the last fix to the marker, with the
                    // store name as the destination label. getIntent throws URISyntaxException if
                    // the resulting string does not parse.
                    Intent intent = Intent.getIntent("intent://map/direction?origin=latlng:"+currentLat+","+currentLng+"|name:我的位置&" +
                            "destination=latlng:"+marker.getPosition().latitude+","+marker.getPosition().longitude+"|name:"
                            +storeInfo.getName()+"&mode=driving&region=常州&referer=Autohome|GasStation#Intent;" +
                            "scheme=bdapp;package=com.baidu.BaiduMap;end");
                    String s = "";
                    // The intent is started only if the package directory check passes; in either
                    // case a status line is logged.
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

        return true;
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // Stops the location client whenever the screen leaves the foreground.
        deactivate();
    }


    @Override
    public void onRegeocodeSearched(RegeocodeResult arg0, int arg1) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Forwards the bundle so the MapView stores its own state, which mapView.onCreate later
        // reads back.
        mapView.onSaveInstanceState(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
