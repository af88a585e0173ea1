/*
 * Shows public-transit route options as a list, between the user's position and a destination,
 * both read from AppConfig. create builds the two points, starts an asynchronous bus search and
 * registers a receiver for the "change" broadcast. That receiver repeats the search in either
 * direction, and every result arrives in onBusRouteSearched, which replaces the list adapter.
 * Tapping a row opens ActivityShowLine with the two ends, the row index and route type 1.
 */
package com.daltetia.udowsmap.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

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
import com.daltetia.udowsmap.adapter.BusLineAdapter;

public class FragmentBus extends MFragment implements RouteSearch.OnRouteSearchListener {


	/**
	 * One search object serves the first query and every direction change, and its results come
	 * back to this fragment's listener methods.
	 */
	private RouteSearch routeSearch;

	/**
	 * Both points are set once in create from AppConfig, and the receiver only swaps their order,
	 * so later changes to AppConfig do not reach these searches.
	 */
	private LatLonPoint startPoint = null;
	private LatLonPoint endPoint = null;
	private ListView lv_busline;


	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_bus);

		routeSearch = new RouteSearch(getActivity());
		// The listener is set before the first asynchronous call below so that its result is
		// delivered to this fragment.
		routeSearch.setRouteSearchListener(this);
		lv_busline= (ListView) findViewById(R.id.lv_busline);

		if(!TextUtils.isEmpty(""+ AppConfig.latitude)&&!TextUtils.isEmpty(""+ AppConfig.longitude)) {
			startPoint=new LatLonPoint(AppConfig.latitude, AppConfig.longitude);
		}
		// The destination is built from AppConfig.destinationLat and AppConfig.destinationLng.
		if(!TextUtils.isEmpty(""+ AppConfig.destinationLat)&&!TextUtils.isEmpty(""+ AppConfig.destinationLng)) {
			endPoint=new LatLonPoint(AppConfig.destinationLat, AppConfig.destinationLng);
		}

		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);

		// The first search always runs from the user's position to the destination, which matches
		// the startAtMyPosition = true that FragmentCheckLine sets; the fixed city string is
		// passed as the search city.
		RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0,"常州",0);
		routeSearch.calculateBusRouteAsyn(query);

		// This registration is paired with unregisterReceiver in onDestroy; the action string must
		// match the one FragmentCheckLine broadcasts.
		getContext().registerReceiver(update, new IntentFilter("change"));

	}

	/**
	 * Type 0 searches start to end and type 1 searches end to start; any other value does nothing.
	 * A missing "type" extra reads as 0 through getInt.
	 */
	private BroadcastReceiver update = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals("change")) {
				int type = intent.getExtras().getInt("type");
				switch (type) {
					//我的位置到终点

					case 0:

						RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
						RouteSearch.BusRouteQuery query = new RouteSearch.BusRouteQuery(fromAndTo, 0,"常州",0);
						routeSearch.calculateBusRouteAsyn(query);
						break;
					//终点到我的位置
					case 1:

						RouteSearch.FromAndTo fromAndTo2 = new RouteSearch.FromAndTo(endPoint, startPoint);
						RouteSearch.BusRouteQuery query2 = new RouteSearch.BusRouteQuery(fromAndTo2, 0,"常州",0);
						routeSearch.calculateBusRouteAsyn(query2);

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

	@Override
	public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {
		// errorCode is not checked. A null result or null paths are ignored, and any exception
		// while building the list is caught and dropped, so the previous list stays on screen.
		try {
			if (busRouteResult != null) {
				if (busRouteResult.getPaths() != null) {
					// A new adapter is installed on each result, so a reversed search replaces the
					// rows instead of adding to them.
					BusLineAdapter busLineAdapter = new BusLineAdapter(getContext(),busRouteResult.getPaths());
					lv_busline.setAdapter(busLineAdapter);
			//点击事件
					lv_busline.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							Intent intent = new Intent(getContext(),ActivityShowLine.class);
							// Extras follow the direction chosen in FragmentCheckLine: startAtMyPosition
							// true means current position to destination, false the reverse.
							// Coordinates are sent as strings.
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
							// position is the tapped row's index in the result paths, and
							// routeType 1 marks a transit route for ActivityShowLine; FragmentCar
							// sends 2 for driving.
							intent.putExtra("position",position);
							intent.putExtra("routeType",1);
							getActivity().startActivity(intent);
						}
					});


				}
			}
		}catch (Exception e){


		}
	}

	/**
	 * Only bus searches are issued here, so the other route callbacks stay empty.
	 */
	@Override
	public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

	}

	@Override
	public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

	}
}
