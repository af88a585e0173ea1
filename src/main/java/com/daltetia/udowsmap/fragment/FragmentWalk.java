/*
 * Asks the route search for a walking route between two points read once from AppConfig when the
 * fragment is created, and lists the returned paths. A "change" broadcast re-runs the search in
 * either direction. Results arrive asynchronously in onWalkRouteSearched, which fills the list and
 * opens the tapped path on the map screen with the end points as text extras. The receiver
 * registered in create is unregistered in onDestroy, so the two stay paired.
 */
package com.daltetia.udowsmap.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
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
import com.daltetia.udowsmap.adapter.WalkLineAdapter;

/**
 * Walking tab of the route screen (page 2 of FragmentCheckLine). Like FragmentBus and FragmentCar it searches
 * between the stored position (AppConfig.latitude/longitude) and the destination (AppConfig.destinationLat/destinationLng),
 * lists the walking paths and opens the tapped one drawn on the map (ActivityShowLine, routeType 3).
 */
public class FragmentWalk extends MFragment implements RouteSearch.OnRouteSearchListener {

	/**
	 * Created in create with this fragment as listener; only walk queries are sent, so only the
	 * walk callback has a body.
	 */
	private RouteSearch routeSearch;
	/**
	 * Captured at creation; later changes to AppConfig positions do not reach startPoint or
	 * endPoint.
	 */
	private LatLonPoint startPoint;
	private LatLonPoint endPoint;
	private ListView lv_busline;

	@Override
	protected void create(Bundle savedInstanceState) {
		setContentView(R.layout.frg_bus);

		routeSearch = new RouteSearch(getActivity());
		routeSearch.setRouteSearchListener(this);
		lv_busline = (ListView) findViewById(R.id.lv_busline);
		startPoint = new LatLonPoint(AppConfig.latitude, AppConfig.longitude);
		endPoint = new LatLonPoint(AppConfig.destinationLat, AppConfig.destinationLng);
		search(startPoint, endPoint);
		// "change" (FragmentCheckLine's swap button): type 0 from my position, type 1 the reverse.
		getContext().registerReceiver(update, new IntentFilter("change"));
	}

	private void search(LatLonPoint from, LatLonPoint to) {
		routeSearch.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(new RouteSearch.FromAndTo(from, to), RouteSearch.WalkDefault));
	}

	private BroadcastReceiver update = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Type 1 swaps the stored points; any other value, including a missing type, searches
			// from start to end again.
			if (intent.getExtras().getInt("type") == 1) {
				search(endPoint, startPoint);
			} else {
				search(startPoint, endPoint);
			}
		}
	};

	@Override
	public void onDestroy() {
		// Unregistering before super.onDestroy matches the registration in create; without it the
		// receiver would outlive the fragment.
		getContext().unregisterReceiver(update);
		super.onDestroy();
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {
		// Only a result code of 0 fills the list; any other code leaves the previous list and
		// click handler in place.
		if (i == 0) {
			lv_busline.setAdapter(new WalkLineAdapter(getContext(), walkRouteResult.getPaths()));
			lv_busline.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					Intent intent = new Intent(getContext(), ActivityShowLine.class);
					// The direction passed to the map screen follows AppConfig.startAtMyPosition;
					// coordinates go as strings built with "" + value.
					if (AppConfig.startAtMyPosition) {
						intent.putExtra("fromlat", "" + AppConfig.latitude);
						intent.putExtra("fromlog", "" + AppConfig.longitude);
						intent.putExtra("golat", "" + AppConfig.destinationLat);
						intent.putExtra("golog", "" + AppConfig.destinationLng);
					} else {
						intent.putExtra("fromlat", "" + AppConfig.destinationLat);
						intent.putExtra("fromlog", "" + AppConfig.destinationLng);
						intent.putExtra("golat", "" + AppConfig.latitude);
						intent.putExtra("golog", "" + AppConfig.longitude);
					}
					intent.putExtra("routeType", 3);
					// The tapped row index lets ActivityShowLine pick the same path from its own
					// search for these end points.
					intent.putExtra("position", position);
					getActivity().startActivity(intent);
				}
			});
		}
	}

	/**
	 * Left empty because this fragment sends only walking queries.
	 */
	@Override
	public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {
	}

	@Override
	public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {
	}
}
