/*
 * Shows driving route options between the user's position and the destination stored in AppConfig,
 * and can hand the trip to an external map app. create builds the points, starts an asynchronous
 * drive search and registers for the "change" broadcast, whose type extra sets the direction of
 * the next search. Results land in onDriveRouteSearched, which fills the list. Tapping a row opens
 * ActivityShowLine with route type 2. The map text view builds an intent URI for the external app
 * in the direction given by AppConfig.startAtMyPosition.
 */
package com.daltetia.udowsmap.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.mdx.framework.activity.MFragment;
import com.daltetia.udowsmap.AppConfig;
import com.daltetia.udowsmap.R;
import com.daltetia.udowsmap.activity.ActivityShowLine;
import com.daltetia.udowsmap.adapter.DriveLineAdapter;

import java.io.File;
import java.net.URISyntaxException;

public class FragmentCar extends MFragment implements RouteSearch.OnRouteSearchListener {

	private RouteSearch routeSearch;
	private TextView tv_my_map;
	private LatLonPoint startPoint = null;
	private LatLonPoint endPoint = null;
	private ListView lv_busline;

	/**
	 * Returns whether the directory /data/data/<packageName> exists; that file check is the only
	 * test for whether the external map app is installed.
	 */
	private boolean isInstallByread(String packageName) {
		return new File("/data/data/" + packageName).exists();
	}

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_car);

		routeSearch = new RouteSearch(getActivity());
		routeSearch.setRouteSearchListener(this);
		lv_busline= (ListView) findViewById(R.id.lv_busline);
		tv_my_map= (TextView) findViewById(R.id.tv_my_map);
		tv_my_map.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				// Origin and destination in the URI follow AppConfig.startAtMyPosition in the same way as
				// the list click extras. AppConfig.destinationName is used as the label of the non-user end.
				if(AppConfig.startAtMyPosition) {
					try {
						// The origin is the user's latitude,longitude with a fixed label, and the
						// destination is the stored destination labelled with destinationName. The
						// mode is driving and the region is the fixed city string. For example,
						// latitude 31.81 and longitude 119.98 give origin=latlng:31.81,119.98.
						String url = "intent://map/direction?origin=latlng:"
								+ AppConfig.latitude + ","
								+ AppConfig.longitude+""
								+ "|name:我的位置&destination=latlng:"
								+ AppConfig.destinationLat+","
								+ AppConfig.destinationLng
								+ "|name:"+ AppConfig.destinationName
								+ "&mode=driving&region=常州"
								+ "&referer=Autohome|GasStation#Intent;"
								+ "scheme=bdapp;package=com.baidu.BaiduMap;end";
						// The URI is parsed into an Intent. A malformed string throws
						// URISyntaxException, which is only printed, so nothing opens.
						Intent intent = Intent.getIntent(url);
						// The activity starts only when the directory check passes; otherwise the
						// click only logs.
						if (isInstallByread("com.baidu.BaiduMap")) {
							startActivity(intent); //启动调用
							Log.e("GasStation", "百度地图客户端已经安装");
						} else {
							Log.e("GasStation", "没有安装百度地图客户端");
						}
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
				}else {
					try {
						// This is the same URI with origin and destination swapped, so
						// destinationName now labels the origin and the fixed label marks the
						// user's end.
						String url = "intent://map/direction?origin=latlng:"
								+ AppConfig.destinationLat + ","
								+ AppConfig.destinationLng+""
								+ "|name:"+ AppConfig.destinationName
								+ "&destination=latlng:"
								+ AppConfig.latitude+","
								+ AppConfig.longitude
								+ "|name:我的位置"
								+ "&mode=driving&region=常州"
								+ "&referer=Autohome|GasStation#Intent;"
								+ "scheme=bdapp;package=com.baidu.BaiduMap;end";
						Intent intent = Intent.getIntent(url);
						if (isInstallByread("com.baidu.BaiduMap")) {
							startActivity(intent); //启动调用
							Log.e("GasStation", "百度地图客户端已经安装");
						} else {
							Log.e("GasStation", "没有安装百度地图客户端");
						}
					} catch (URISyntaxException e) {
						e.printStackTrace();
					}
				}

			}
		});
		if(!TextUtils.isEmpty(""+ AppConfig.latitude)&&!TextUtils.isEmpty(""+ AppConfig.longitude)) {
			startPoint=new LatLonPoint(AppConfig.latitude, AppConfig.longitude);
		}
		if(!TextUtils.isEmpty(""+ AppConfig.destinationLat)&&!TextUtils.isEmpty(""+ AppConfig.destinationLng)) {
			endPoint=new LatLonPoint(AppConfig.destinationLat, AppConfig.destinationLng);
		}

		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);

		// The first drive search runs from start to end with mode 0, no pass-through points, no
		// avoid polygons and an empty avoid-road string.
		RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,null,null,"");
		routeSearch.calculateDriveRouteAsyn(query);

		// This registration is paired with unregisterReceiver in onDestroy; the action must match
		// FragmentCheckLine's broadcast.
		getContext().registerReceiver(update, new IntentFilter("change"));

	}

	/**
	 * Type 0 searches start to end and type 1 searches end to start, using the points fixed in
	 * create; other types are ignored.
	 */
	private BroadcastReceiver update = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("change")) {
				int type = intent.getExtras().getInt("type");
				switch (type) {
					
					case 0:

						RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
						RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, 0,null,null,"");
						routeSearch.calculateDriveRouteAsyn(query);
						break;
					
					case 1:

						RouteSearch.FromAndTo fromAndTo2 = new RouteSearch.FromAndTo(endPoint, startPoint);
						RouteSearch.DriveRouteQuery query2 = new RouteSearch.DriveRouteQuery(fromAndTo2, 0,null,null,"");
						routeSearch.calculateDriveRouteAsyn(query2);
						break;
				}
			}
		}
	};


	@Override
	public void onDestroy() {
		getContext().unregisterReceiver(update);
		super.onDestroy();
	}

	/**
	 * Only drive searches are issued here, so the other route callbacks stay empty.
	 */
	@Override
	public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
		// Only code 0 fills the list; any other code leaves the current rows and click listener as
		// they were.
		if (i == 0) {
			// A new adapter per result replaces the rows left by the previous direction.
			DriveLineAdapter driveLineAdapter = new DriveLineAdapter(getContext(),driveRouteResult.getPaths());
			lv_busline.setAdapter(driveLineAdapter);
			lv_busline.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(getContext(),ActivityShowLine.class);
					// The extras follow startAtMyPosition in the same way as in FragmentBus and
					// are sent as strings.
					if (AppConfig.startAtMyPosition) {
						intent.putExtra("fromlat",""+ AppConfig.latitude);
						intent.putExtra("fromlog",""+ AppConfig.longitude);
						intent.putExtra("golat",""+ AppConfig.destinationLat);
						intent.putExtra("golog",""+ AppConfig.destinationLng+"");
					}else {
						intent.putExtra("fromlat",""+ AppConfig.destinationLat);
						intent.putExtra("fromlog",""+ AppConfig.destinationLng);
						intent.putExtra("golat",""+ AppConfig.latitude);
						intent.putExtra("golog",""+ AppConfig.longitude+"");
					}
					// routeType 2 marks a driving route, and position is the tapped row's index in
					// the result paths.
					intent.putExtra("routeType",2);
					intent.putExtra("position",position);
					getActivity().startActivity(intent);
				}
			});
		}

	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

	}

	@Override
	public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

	}
}
