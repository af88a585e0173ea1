/*
 * Shows a map around the device's location with a list of nearby places, and returns the place the
 * user picks as a PoiItem. The user can narrow the list with the category radio buttons, tap the
 * map to move the search point, or type keywords into a search dialog. onCreate binds the views
 * and sets up the map, which makes this activity the map's location source. AMap then calls
 * activate, which creates the LocationHelper with handleLocation as its callback. The first
 * successful fix stores the coordinates, registers the result listeners and starts the first
 * nearby search. Every later search reuses the shared latitude, longitude, category and cityName,
 * and calls poiSearcher, so it relies on activate having run first.
 */
package com.daltetia.shoppingcar.act;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter.PoiAdapter;
import com.daltetia.shoppingcar.adapter.PoiSelectAdapter;
import com.daltetia.shoppingcar.util.LocationHelper;

/**
 * Lets the user pick a place from the map, the nearby list or a keyword search, and returns the
 * chosen PoiItem under the extra "data" with result RESULT_OK. The activity is also the map's
 * LocationSource and its geocode listener.
 */
public class ActSelectAddress extends Activity implements RadioGroup.OnCheckedChangeListener, AMap.OnCameraChangeListener, AMap.OnMapClickListener,
        LocationSource, GeocodeSearch.OnGeocodeSearchListener {
    private AMap aMap;
    private LocationSource.OnLocationChangedListener locationListener;
    private LocationHelper poiSearcher;
    /**
     * Replaced in onCreate by CartHelper.city and later by the city from a geocode result.
     */
    private String cityName = "全国";
    /**
     * Empty means all categories; otherwise it holds the trimmed text of the checked category
     * button, passed as the nearby-search category.
     */
    private String category = "";
    public MapView mapView;
    /**
     * The current search point, set by a location fix or a map tap; both are 0 until either
     * happens.
     */
    double latitude, longitude;
    public ImageButton searchButton;
    public TextView searchEditText;
    public RadioGroup categoryGroup;
    public RadioButton allRadioButton, louRadioButton, xiaoquRadioButton, xuexiaoRadioButton;
    public ListView addressListView;
    public LinearLayout searchLayout;
    int pageNumber = 1;
    public LinearLayout backLayout;
    public ImageButton backButton;
    public ListView searchResultListView;

    final void onCancelClick(View view) {
        this.finish();
    }

    final void onBackClick(View view) {
        this.finish();
    }

    void dismissSearchDialog(View view) {
        this.searchDialog.dismiss();
    }

    /**
     * A new dialog is built on every showSearchDialog call; dismissSearchDialog and
     * onSearchItemClick use it and are wired only to views inside that dialog.
     */
    public Dialog searchDialog;

    /**
     * RESULT_OK and key "data" must match what AddAddressAct reads in onActivityResult.
     */
    final void onSearchItemClick(AdapterView listView, View view, int i, long l) {
        // The adapter is the PoiAdapter that setSearchAdapter put on the dialog's list, so
        // position i maps straight to a PoiItem.
        PoiItem item = (PoiItem) searchResultListView.getAdapter().getItem(i);
        Intent intent = new Intent();
        intent.putExtra("data", item);
        this.setResult(RESULT_OK, intent);
        // Closes the dialog before finishing, so its window is not left attached to an activity
        // that has finished.
        searchDialog.dismiss();
        this.finish();
    }

    /**
     * Same result contract as onSearchItemClick (RESULT_OK, extra "data"), but the item comes from
     * the nearby list's PoiSelectAdapter and there is no dialog to close.
     */
    final void onNearbyItemClick(AdapterView listView, View view, int i, long l) {
        PoiItem item = (PoiItem) addressListView.getAdapter().getItem(i);
        Intent intent = new Intent();
        intent.putExtra("data", item);
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    final void handleLocation(AMapLocation location, String errorMessage) {
        // An error code of 0 marks a successful AMapLocation; a null or failed fix is ignored and
        // leaves the list empty.
        if (location != null && location.getErrorCode() == 0) {
            // Passing the fix to the map's listener moves the location layer; this needs
            // locationListener, which activate sets and deactivate clears.
            locationListener.onLocationChanged(location);
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            drawLocationMarker();
            // The result listeners are registered only here, so nearby and keyword results reach
            // the lists only after the first successful fix.
            poiSearcher.setNearbyListener(this::setNearbyAdapter);
            poiSearcher.setSearchListener(this::setSearchAdapter);
            poiSearcher.searchNearby(category, cityName, new LatLonPoint(this.latitude, this.longitude));
            // Location is paused after the first fix; from then on only map taps and category
            // changes move or refilter the search.
            poiSearcher.pauseLocation();
        }
    }

    /**
     * Each keyword result replaces the whole adapter; searchResultListView exists only after
     * showSearchDialog has run.
     */
    void setSearchAdapter(PoiResult poiResult) {
        searchResultListView.setAdapter(new PoiAdapter(this, poiResult.getPois()));
    }

    private void onSearchClick(View view) {
        showSearchDialog();
    }

    void setNearbyAdapter(PoiResult poiResult) {
        addressListView.setAdapter(new PoiSelectAdapter(this, poiResult.getPois()));

    }

    /**
     * The null check keeps listener registration and location-layer setup to a single run per
     * activity.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
            aMap.setOnMapClickListener(this);
            setupMyLocation();
        }
    }

    /**
     * setLocationSource(this) together with setMyLocationEnabled(true) is what makes the map call
     * activate, which creates poiSearcher.
     */
    private void setupMyLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义系统定位小蓝点
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.biaozhi));// 设置小蓝点的图标
        // A colour of 0 is fully transparent ARGB, so the accuracy circle is neither outlined nor
        // filled.
        myLocationStyle.strokeColor(0);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(0);// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(0.1f);// 设置圆形的边框粗细
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationRotateAngle(180);

        aMap.setOnCameraChangeListener(this);
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setZoomControlsEnabled(false);//缩放按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(true); // 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    private void bindViews() {
        backButton = (ImageButton) findViewById(R.id.btn_left);
        backLayout = (LinearLayout) findViewById(R.id.mLinearLayout_back);
        searchButton = (ImageButton) findViewById(R.id.mImageButton_serach);
        searchEditText = (TextView) findViewById(R.id.mEditText_search);
        searchLayout = (LinearLayout) findViewById(R.id.clklin_search);
        mapView = (MapView) findViewById(R.id.map);
        addressListView = (ListView) findViewById(R.id.lv_address);
        categoryGroup = (RadioGroup) findViewById(R.id.rg_cate);
        allRadioButton = (RadioButton) findViewById(R.id.rbt_all);
        louRadioButton = (RadioButton) findViewById(R.id.rbt_lou);
        xiaoquRadioButton = (RadioButton) findViewById(R.id.rbt_xiaoqu);
        xuexiaoRadioButton = (RadioButton) findViewById(R.id.rbt_xuexiao);
    }

    /**
     * Builds a fresh full-width dialog pinned to the top of the screen. Every text edit runs a
     * keyword search in cityName, and the results come back through setSearchAdapter.
     */
    public void showSearchDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.frg_search_address, null);
        final EditText keywordEditText = (EditText) dialogView.findViewById(R.id.et_keyword);
        TextView cancelTextView = (TextView) dialogView.findViewById(R.id.clktv_cancel);
        // The field is rebound to this dialog's list, so setSearchAdapter always fills the dialog
        // that is showing now.
        searchResultListView = (ListView) dialogView.findViewById(R.id.lv_search_address);
        searchDialog = new Dialog(this, R.style.dialog);
        searchDialog.setContentView(dialogView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));// 设置布局

        Display display = getWindowManager().getDefaultDisplay();
        Window dialogWindow = searchDialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = display.getWidth(); // 设置宽度
        p.gravity = Gravity.TOP;
        dialogWindow.setAttributes(p);
        // A touch outside does not close the dialog; the cancel text does, through
        // dismissSearchDialog.
        searchDialog.setCanceledOnTouchOutside(false);
        keywordEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every edit, deleting down to empty text included, and always searches
                // with the full current keyword.
                poiSearcher.searchPoi(keywordEditText.getText().toString(), cityName);
            }
        });
        searchResultListView.setOnItemClickListener(this::onSearchItemClick);
        cancelTextView.setOnClickListener(this::dismissSearchDialog);
        // Asks for the soft keyboard to show as soon as the dialog opens.
        searchDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        searchDialog.show();
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener onLocationChangedListener) {
        // A new LocationHelper is created on each activation, and its callback is handleLocation.
        this.locationListener = onLocationChangedListener;
        poiSearcher = new LocationHelper(this, this::handleLocation);
    }

    public void drawLocationMarker() {
        LatLng latLng = new LatLng(latitude, longitude);
        // clear removes every overlay, so only one marker, at the current point, stays on the map.
        aMap.clear();

        MarkerOptions markerOptions = new MarkerOptions();

        // An anchor of 0.5, 0.5 centres the icon on the point rather than hanging it above.
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.biaozhi))).anchor(0.5f, 0.5f);
        markerOptions.position(latLng);
        aMap.addMarker(markerOptions);
        // zoomTo changes only the zoom level to 18, not the camera's centre.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.act_wm_choose_address);
        bindViews();
        cityName = CartHelper.city;
        // mapView.onCreate has to run before initMap calls getMap.
        mapView.onCreate(savedInstanceState);
        initMap();
        backLayout.setOnClickListener(this::onCancelClick);
        backButton.setOnClickListener(this::onBackClick);
        addressListView.setOnItemClickListener(this::onNearbyItemClick);
        searchLayout.setOnClickListener(this::onSearchClick);
        categoryGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        deactivate();
    }

    @Override
    public void onCameraChange(CameraPosition position) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
    }

    /**
     * Highlights the checked button and reruns the nearby search at the current point. The text
     * "全部" sets category to empty; any other button's trimmed text becomes the category.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        group.check(checkedId);//设置选择某个选项
        for (int i = 0; i < group.getChildCount(); i++) {
            if (checkedId == group.getChildAt(i).getId()) {
                if (((RadioButton) group.getChildAt(i)).getText().toString().equals("全部")) {
                    category = "";
                    poiSearcher.searchNearby(category, cityName,
                            new LatLonPoint(latitude, longitude));
                } else {
                    category = ((RadioButton) group.getChildAt(i)).getText().toString().trim();
                    poiSearcher.searchNearby(category, cityName, new LatLonPoint(latitude, longitude));
                }
                group.getChildAt(i).setBackgroundResource(R.drawable.hlj_bj_changhongxian_h);
            } else {
                group.getChildAt(i).setBackgroundResource(R.drawable.hlj_bj_changhongxian_n);

            }
        }

    }

    @Override
    public void onGeocodeSearched(GeocodeResult result, int arg1) {
        // The city comes from the result's query and is then used by this and later nearby and
        // keyword searches.
        cityName = result.getGeocodeQuery().getCity();
        poiSearcher.searchNearby(category, cityName, new LatLonPoint(this.latitude, this.longitude));
    }

    /**
     * Moves the search point to the tapped spot and searches nearby with an empty city. It redraws
     * the marker, then starts a reverse geocode within 3000 m of the point with this activity as
     * listener.
     */
    @Override
    public void onMapClick(LatLng l) {
        this.latitude = l.latitude;
        this.longitude = l.longitude;
        poiSearcher.searchNearby(category, "", new LatLonPoint(latitude, longitude));
        drawLocationMarker();

        // 逆地址编码
        RegeocodeQuery regeocodeQuery = new RegeocodeQuery(new LatLonPoint(
                l.latitude, l.longitude), 3000, "autonavi");
        GeocodeSearch mGeocodeSearch = new GeocodeSearch(this);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
        mGeocodeSearch.getFromLocationAsyn(regeocodeQuery);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        // The locator is released on every pause; onResume only resumes the map view.
        deactivate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult arg0, int arg1) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void deactivate() {
        locationListener = null;
        // poiSearcher is null until activate runs, and both onPause and onDestroy reach this
        // method.
        if (poiSearcher != null) {
            poiSearcher.destroy();
        }
    }
}
