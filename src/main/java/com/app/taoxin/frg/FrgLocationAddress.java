/*
 * Lets the user pick a current location for other screens, using a device fix, a typed
 * point-of-interest search, the saved address list or a separate address-picking activity. A
 * LocationHelper reports fixes to onLocationResult and search hits to showPoiResults. Each chosen
 * location is written into shared static fields on AppConfig (and, for a fix, ReplyUtils and
 * CartHelper) and posted as message 112 to the receiver named "FrgShouye". The helper must exist
 * before the search box's text watcher fires. It is destroyed whenever a new one replaces it and
 * in onDestroy.
 */
package com.app.taoxin.frg;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.app.taoxin.AppConfig;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.PullRefreshView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.MyAddressListRequest;
import com.daltetia.fx.proto.request.UpdateUserAddressApi;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.shoppingcar.util.CartHelper;
import com.daltetia.shoppingcar.act.ActSelectAddress;
import com.daltetia.shoppingcar.adapter.PoiAdapter;
import com.daltetia.shoppingcar.provider.AddressListProvider;
import com.daltetia.shoppingcar.util.LocationHelper;

public class FrgLocationAddress extends BaseFrg {

    public LinearLayout ll_more_address, ll_location;
    public MPageListView mMPageListView, mMPageListView_Search;
    public TextView tv_city, tv_relocation;

    /**
     * Written as an octal literal, so the request code is 1; onActivityResult matches on this same
     * value.
     */
    private static int KEY_ADDRESS_RESULT = 001;

    private LocationHelper locationHelper;

    private MyAddressListRequest apiaddresslist;// 常用地址

    private UpdateUserAddressApi apiMUpdateUserAddress;

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        ll_more_address = (LinearLayout) findViewById(R.id.ll_more_address);
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        tv_city = (TextView) findViewById(R.id.tv_city);

        tv_relocation = (TextView) findViewById(R.id.tv_relocation);
        ll_location = (LinearLayout) findViewById(R.id.ll_location);
        mMPageListView_Search = (MPageListView) findViewById(R.id.mMPageListView_Search);
        // Built once here and reused by every successful fix that reaches onLocationResult.
        apiMUpdateUserAddress = ProtoFactory.apiUpdateUserAddress();
        // Starts a non-click location pass as soon as the views exist. tv_city must already be
        // bound, as it is just above, because startLocation writes to it.
        startLocation(false);
        tv_relocation.setOnClickListener(ActivityLauncher.clickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A relocation the user asks for passes true, so a successful fix from it is also
                // posted as message 112.
                startLocation(true);
            }
        }));
    }

    private void initView() {
        findVMethod();


        mHeadlayout.setLeftBackground(R.drawable.backimage);
        mHeadlayout.getEtSearch().setHint("请输入地址");
        mHeadlayout.getEtSearch().setEnabled(true);
        mHeadlayout.setTitle("选择当前位置");
        mHeadlayout.setSearchVisibility(true);
        ll_more_address.setOnClickListener(LocationAddressClickListener.create(this));
        mHeadlayout.setLeftOnclicker(LocationAddressSecondClickListener.create(this));
        tv_city.setText("定位中...");
        mHeadlayout.getEtSearch().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit runs a point-of-interest search scoped to AppConfig.city, which a fix
                // or a picked search result updates; results come back through showPoiResults.
                locationHelper.searchPoi(s.toString(), AppConfig.city);
            }
        });
        mHeadlayout.getEtSearch().setOnClickListener(LocationAddressThirdClickListener.create(this));
    }

    final void openSelectAddress(View v) {
        Intent it = new Intent(getContext(), ActSelectAddress.class);
        getActivity().startActivityForResult(it, KEY_ADDRESS_RESULT);

    }

    final void onBackClick(View v) {
        AppConfig.hideKeyboard(getActivity());
        finish();
    }

    final void onSearchFocus(View v) {
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        // Using the search box reveals the result list, and onSearchItemClick hides it again.
        mMPageListView_Search.setVisibility(View.VISIBLE);
        AppConfig.hideKeyboard(v);
    }

    final void onSearchItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter set in showPoiResults is a PoiAdapter, so its items are PoiItems.
        PoiItem poiItem = (PoiItem) mMPageListView_Search.getAdapter().getItem(position);
        // Later searches are then scoped to the picked item's city.
        AppConfig.city = poiItem.getCityName();
        // The parts are joined without separators, e.g. "Zhejiang" + "Hangzhou" + "Xihu" + "Wensan
        // Road" shows "ZhejiangHangzhouXihuWensan Road".
        tv_city.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());
        mMPageListView_Search.setVisibility(View.GONE);
        FrameworkInit.executor.send("FrgShouye", 112, poiItem);
    }

    /**
     * Handles one result from the helper. A null location changes nothing, not even the relocation
     * button or the helper's state.
     */
    final void onLocationResult(boolean isClick, AMapLocation amapLocation, String city) {
        if (amapLocation != null) {
            // Despite its name this holds the street address, not the city; the city comes from
            // the city parameter.
            String city1 = amapLocation.getAddress();
            if (amapLocation.getErrorCode() == 0) {
                AppConfig.address = city1;
                AppConfig.city = city;
                // Coordinates are stored twice, as strings on AppConfig and as doubles on
                // ReplyUtils, and the same city is copied to ReplyUtils and CartHelper, so every
                // reader of those static fields sees this fix.
                AppConfig.currentAdCode = amapLocation
                        .getAdCode();
                AppConfig.latitude = amapLocation.getLatitude() + "";
                AppConfig.longitude = amapLocation.getLongitude() + "";
                ReplyUtils.latitude = amapLocation.getLatitude();
                ReplyUtils.longitude = amapLocation.getLongitude();
                ReplyUtils.city = city;
                CartHelper.city = city;
                // Only a fix started from tv_relocation is broadcast; the automatic first fix just
                // updates the shared fields.
                if (isClick)
                    FrameworkInit.executor.send("FrgShouye", 112, amapLocation);


                // Sends the area code and address to the server without a loading indicator; the
                // response goes to MUpdateUserAddress.
                apiMUpdateUserAddress.execute(getContext(), this, "MUpdateUserAddress", amapLocation
                        .getAdCode(), amapLocation.getAddress()).setShowLoading(false);
                tv_city.setText(amapLocation.getAddress());
            } else
                tv_city.setText("定位失败");
            // Whether the fix succeeded or failed, the relocation button is re-enabled and
            // location updates are paused after this result.
            tv_relocation.setEnabled(true);
            locationHelper.pauseLocation();
        }
    }

    final void showPoiResults(PoiResult poiResult) {
        // Each result set replaces the adapter and registers the item click listener again.
        mMPageListView_Search.setAdapter(new PoiAdapter(getContext(), poiResult.getPois()));
        mMPageListView_Search.setOnItemClickListener(LocationAddressItemClickListener.create(this));
    }

    /**
     * Callback named in the address update request; its result is not read.
     */
    public void MUpdateUserAddress(ApiResult api) {
    }

    /**
     * Builds a fresh LocationHelper and binds isClick into its location listener. The old helper
     * is destroyed first so that only one helper delivers results to this screen.
     */
    private void startLocation(boolean isClick) {
        tv_city.setText("定位中...");
        if (locationHelper != null) {
            locationHelper.destroy();
        }
        locationHelper = new LocationHelper(getContext());
        locationHelper.setLocationListener(LocationAddressLocationListener.create(this, isClick));
        locationHelper.setSearchListener(LocationAddressPoiListener.create(this));
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        // The layout must be set before initView looks up views.
        setContentView(R.layout.frgli_location_address);
        initView();
        loaddata();
        super.create(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (locationHelper != null) {
            locationHelper.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 112: {
                // Message 112 closes this screen, the same code it posts to "FrgShouye".
                this.finish();
            }
            break;
        }
    }

    /**
     * Binds the saved-address list to its request with pull-to-refresh and loads it.
     */
    public void loaddata() {
        apiaddresslist = ProtoFactory.createMyAddressListRequest();
        mMPageListView.setDataFormat(new AddressListProvider());
        mMPageListView.setPullView(new PullRefreshView(getActivity()));
        mMPageListView.setApiUpdate(apiaddresslist.withDefaults());
        mMPageListView.reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without result data there is nothing to read.
        if (data == null) return;
        if (resultCode == getActivity().RESULT_OK && requestCode == KEY_ADDRESS_RESULT) {
            // The picking activity returns its PoiItem under the "data" extra.
            PoiItem item = (PoiItem) data.getParcelableExtra("data");
            //回来了哦 有数据可以展示了
            if (item != null) {
                tv_city.setText(item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet());
                // Unlike a search pick, this path updates only the coordinates on AppConfig, not
                // the city, ReplyUtils or CartHelper, and then posts the item and closes.
                AppConfig.latitude = item.getLatLonPoint().getLatitude() + "";
                AppConfig.longitude = item.getLatLonPoint().getLongitude() + "";
                FrameworkInit.executor.send("FrgShouye", 112, item);
                finish();
            }
        }
    }
}
