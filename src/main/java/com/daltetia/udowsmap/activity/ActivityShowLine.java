/*
 * Shows one route between two points on an AMap map and lets the user centre the map on their own
 * position. onCreate reads the start and end coordinates, the route type and a path index from the
 * launching intent, then starts an asynchronous route search. The matching on*RouteSearched
 * callback draws the chosen path, fills the title and summary text and loads the step list. The
 * activity is also the map's location source: activate starts a location client, and
 * onLocationChanged passes each good fix to the map and stores it for the location button. The
 * activity lifecycle is forwarded to the MapView, and onPause tears down the location client.
 */
package com.daltetia.udowsmap.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.overlay.BusRouteOverlay;
import com.amap.api.maps.overlay.DrivingRouteOverlay;
import com.amap.api.maps.overlay.WalkRouteOverlay;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.daltetia.udowsmap.R;
import com.daltetia.udowsmap.adapter.BusStepAdapter;
import com.daltetia.udowsmap.adapter.DriveStepAdapter;
import com.daltetia.udowsmap.adapter.WalkStepAdapter;

public class ActivityShowLine extends Activity implements AMapLocationListener, LocationSource, RouteSearch.OnRouteSearchListener{
	
	private MapView mapView;
	private AMap aMap;
	
	private OnLocationChangedListener onLocationChangedListener;
	
	private Button backButton;
	private Button locationButton;
	
	/**
	 * Latest good fix, written only by onLocationChanged; both stay 0 until the first fix arrives,
	 * so moveToLocation before that centres the map on 0,0.
	 */
	private double latitude;
	private double longitude;
	
	/**
	 * Raw coordinate strings from the intent extras, parsed into fromPoint and toPoint in
	 * onCreate.
	 */
	private String fromLatitude;
	private String fromLongitude;
	private String toLatitude;
	private String toLongitude;
	
	private RouteSearch routeSearch;
	
	private LinearLayout showStepLayout;
	private ListView stepListView;
	private ImageView arrowImage;
	
	private TextView titleView;
	private TextView infoView;
	
	public AMapLocationClientOption locationOption = null;
	public AMapLocationClient locationClient = null;
	
	/**
	 * 1 selects bus, 2 driving and 3 walking in searchRoute; any other value starts no search.
	 * onCreate overwrites it from the extras, where a missing key reads as 0.
	 */
	private int routeType = 1;
	/**
	 * Index into the returned path list; every route callback reads getPaths().get(position), so
	 * it must be smaller than the number of paths returned.
	 */
	private int position = 0;
	private LatLonPoint fromPoint = null;
	private LatLonPoint toPoint = null;
	private int busMode = RouteSearch.BusDefault;
	private int driveMode = RouteSearch.DrivingDefault;
	private int walkMode = RouteSearch.WalkDefault;
	
	/**
	 * Holds what the next tap on the step header does, not what is shown now: true shows the list,
	 * false hides it. It starts false, so the first tap hides the list.
	 */
	private boolean stepListVisible = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_show_line);
		
		routeSearch = new RouteSearch(this);
		routeSearch.setRouteSearchListener(this);
		
		mapView = (MapView) findViewById(R.id.map);
		backButton = (Button) findViewById(R.id.btn_back);
		locationButton = (Button) findViewById(R.id.btn_location);
		showStepLayout = (LinearLayout) findViewById(R.id.lin_show_step);
		stepListView = (ListView) findViewById(R.id.lv_step);
		titleView = (TextView) findViewById(R.id.tv_title);
		infoView = (TextView) findViewById(R.id.tv_info);
		arrowImage = (ImageView) findViewById(R.id.iv_jiantou);
		
		backButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		
		locationButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				moveToLocation();
			}
		});
		
		// The MapView must get onCreate with the saved state before initMap calls getMap, and the
		// map must exist before any route callback draws on it.
		mapView.onCreate(savedInstanceState);
		initMap();
		
		fromLatitude = getIntent().getStringExtra("fromlat");
		fromLongitude = getIntent().getStringExtra("fromlog");
		toLatitude = getIntent().getStringExtra("golat");
		toLongitude = getIntent().getStringExtra("golog");
		routeType = getIntent().getExtras().getInt("routeType");
		position = getIntent().getExtras().getInt("position");
		
		// TextUtils.isEmpty also covers a missing extra (null); a non-numeric string makes
		// parseDouble throw NumberFormatException.
		if (!TextUtils.isEmpty(fromLatitude)&&!TextUtils.isEmpty(fromLongitude)) {
			fromPoint = new LatLonPoint(Double.parseDouble(fromLatitude), Double.parseDouble(fromLongitude));
		}
		if (!TextUtils.isEmpty(toLatitude)&&!TextUtils.isEmpty(toLongitude)) {
			toPoint = new LatLonPoint(Double.parseDouble(toLatitude), Double.parseDouble(toLongitude));
		}
		// The search runs only when both points were given; otherwise the map just shows the
		// user's position.
		if (fromPoint!=null&&toPoint!=null) {
			searchRoute(fromPoint, toPoint);
		}
		
		showStepLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (stepListVisible) {
					stepListView.setVisibility(View.VISIBLE);
					arrowImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.m_icon_route_position_choose));
				}else {
					stepListView.setVisibility(View.GONE);
					arrowImage.setBackgroundDrawable(getResources().getDrawable(R.drawable.icon_route_position_more));
				}
				stepListVisible = !stepListVisible;
			}
		});
	}
	
	private void initMap() {
		//初始化地图
		if (aMap==null) {
			aMap = mapView.getMap();
			//自定义我的位置标记图标
			setupMyLocationStyle();
		}
	}
	
	/**
	 * Uses a custom position icon with a transparent, almost zero-width accuracy circle and starts
	 * at zoom 15. Registering this activity as location source and enabling the my-location layer
	 * is what leads the map to call activate.
	 */
	private void setupMyLocationStyle(){
		MyLocationStyle myLocationStyle = new MyLocationStyle();
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.point6));
		myLocationStyle.strokeColor(Color.TRANSPARENT);
		myLocationStyle.radiusFillColor(Color.TRANSPARENT);
		myLocationStyle.strokeWidth(0.1f);
		
		aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
		aMap.setMyLocationStyle(myLocationStyle);
		aMap.setMyLocationRotateAngle(180);
		aMap.setLocationSource(this);
		aMap.getUiSettings().setZoomControlsEnabled(false);
		aMap.setMyLocationEnabled(true);
		aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
	}
	
	/**
	 * Two separate camera moves: first centre on the stored fix, then zoom to 18.
	 */
	public void moveToLocation() {
		LatLng latLng = new LatLng(latitude, longitude);
		aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
		aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
	}
	
	/**
	 * Sends one query chosen by routeType; the answer arrives later in onBusRouteSearched,
	 * onDriveRouteSearched or onWalkRouteSearched, which read the same position field.
	 */
	public void searchRoute(LatLonPoint start , LatLonPoint end) {
		RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(start, end);
	
		if (routeType==1) {
			// Bus queries are limited to a fixed city name.
			RouteSearch.BusRouteQuery busRouteQuery = new RouteSearch.BusRouteQuery(fromAndTo, busMode, "常州", 0);
			routeSearch.calculateBusRouteAsyn(busRouteQuery);
		}else if (routeType==2) {
			// Driving query with no waypoints, no avoided areas and no avoided road.
			RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, driveMode, null, null, "");
			routeSearch.calculateDriveRouteAsyn(driveRouteQuery);
		} else if (routeType==3) {
			RouteSearch.WalkRouteQuery walkRouteQuery = new RouteSearch.WalkRouteQuery(fromAndTo, walkMode);
			routeSearch.calculateWalkRouteAsyn(walkRouteQuery);
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
		// Stops and releases the location client, so no fixes arrive while paused; activate builds
		// a new client when it is called again.
		deactivate();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void activate(OnLocationChangedListener listener) {
		// The listener is replaced on every call, but a client is only built when none exists. It
		// uses high-accuracy mode and asks for a fix every 6000 ms.
		onLocationChangedListener = listener;
		if (locationClient==null) {
			locationClient = new AMapLocationClient(this);
			locationOption = new AMapLocationClientOption();

			locationClient.setLocationListener(this);
			locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
			locationOption.setInterval(6000);
			locationClient.setLocationOption(locationOption);
			locationClient.startLocation();
		}
	}
	
	@Override
	public void deactivate() {
		// Clearing the listener makes onLocationChanged ignore any fix that still arrives.
		onLocationChangedListener = null;
		if (locationClient!=null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
			locationClient = null;
		}
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Only fixes with error code 0 are passed to the map and stored, and only while a listener
		// is set.
		if (onLocationChangedListener!=null&&location!=null&&location.getErrorCode()==0) {
			onLocationChangedListener.onLocationChanged(location);
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			System.out.println(">>>>>>>>>>>>>>>>>>>>>>>>"+location.getLatitude()+","+location.getLongitude());
		}
		
	}

	@Override
	public void onBusRouteSearched(BusRouteResult result, int rCode) {
		// Nothing is drawn or shown unless rCode is 0 and at least one path came back.
		if (rCode==0&&result!=null) {
			if (result.getPaths()!=null&&result.getPaths().size()>0) {
				BusPath busPath = result.getPaths().get(position);
				BusRouteOverlay busRouteOverlay = new BusRouteOverlay(this, aMap, busPath, result.getStartPos(), result.getTargetPos());
				// The overlay is new, so removeFromMap only clears what this overlay object itself
				// added before addToMap draws it.
				busRouteOverlay.removeFromMap();
				busRouteOverlay.addToMap();
				busRouteOverlay.zoomToSpan();
				
				// If steps 0 and 1 both have a bus line, the title joins the first two line names;
				// otherwise it shows only the first, if it has one. Each name is cut at its first "(",
				// so "K1(North)" becomes "K1".
				if (busPath.getSteps().size()>1&&((BusStep)busPath.getSteps().get(0)).getBusLine()!=null&&((BusStep)busPath.getSteps().get(1)).getBusLine()!=null) {
					String busTitle1 ;
					String busTitle2 ;
					if (((BusStep)busPath.getSteps().get(0)).getBusLine().getBusLineName().contains("(")) {
						busTitle1 = ((BusStep)busPath.getSteps().get(0)).getBusLine().getBusLineName().split("\\(")[0];
					}else {
						busTitle1 = ((BusStep)busPath.getSteps().get(0)).getBusLine().getBusLineName();
					}
					
					if (((BusStep)busPath.getSteps().get(1)).getBusLine().getBusLineName().contains("(")) {
						busTitle2 = ((BusStep)busPath.getSteps().get(1)).getBusLine().getBusLineName().split("\\(")[0];
					}else {
						busTitle2 = ((BusStep)busPath.getSteps().get(1)).getBusLine().getBusLineName() ;
					}
					
					titleView.setText(busTitle1+"-"+busTitle2);
				}else if (busPath.getSteps().size()>0&&((BusStep)busPath.getSteps().get(0)).getBusLine()!=null) {
					if (((BusStep)busPath.getSteps().get(0)).getBusLine().getBusLineName().contains("(")) {
						String[] busTitle = ((BusStep)busPath.getSteps().get(0)).getBusLine().getBusLineName().split("\\(");
						titleView.setText(busTitle[0]);
					} else {
						titleView.setText(((BusStep)busPath.getSteps().get(0)).getBusLine().getBusLineName());
					}
				}
				// Example: duration 3900 s, distance 5230.7 and walk 410.2 give "1小时5分钟 | 5230米 |
				// 步行410米"; the int casts drop the fractions.
				infoView.setText(formatDuration(busPath.getDuration())+" | "+(int)busPath.getDistance()+"米 | 步行"+(int)busPath.getWalkDistance()+"米");
				
				System.out.println(">>>>>>>>>>>>>>>>>"+busPath.getSteps().size());
				// The adapter gets the full step list of the chosen path, including walking-only
				// steps.
				BusStepAdapter adapter = new BusStepAdapter(ActivityShowLine.this, busPath.getSteps());
				stepListView.setAdapter(adapter);
			}
		}
	}
	
	/**
	 * Splits a duration in seconds into whole hours and minutes and drops leftover seconds. 3900
	 * gives hour 1 and min 5, so "1小时5分钟"; 7230 gives 2 and 0, so "2小时"; 59 gives 0 and 0, so
	 * "0分钟".
	 */
	private String formatDuration(long duration) {
		int hour = (int) (duration/3600);
		int min = (int) ((duration-hour*3600)/60);
		if (hour>0&&min>0) {
			return hour+"小时"+min+"分钟";
		} else if(hour>0&&min<=0){
			return hour+"小时";
		}else {
			return min+"分钟";
		}
	}

	@Override
	public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
		if (rCode==0&&result!=null) {
			if (result.getPaths()!=null&&result.getPaths().size()>0) {
				DrivePath drivePath = result.getPaths().get(position);
				DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this, aMap, drivePath, result.getStartPos(), result.getTargetPos());
				drivingRouteOverlay.removeFromMap();
				drivingRouteOverlay.addToMap();
				drivingRouteOverlay.zoomToSpan();
				// The title names the road of the first step, so the path must have at least one
				// step.
				titleView.setText("途经"+drivePath.getSteps().get(0).getRoad());
				infoView.setText(formatDuration(drivePath.getDuration())+" | "+(int)drivePath.getDistance()+"米");
				DriveStepAdapter adapter = new DriveStepAdapter(drivePath.getSteps(), ActivityShowLine.this);
				stepListView.setAdapter(adapter);;
			}
		}
	}

	@Override
	public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
		if (rCode==0&&result!=null) {
			if (result.getPaths()!=null&&result.getPaths().size()>0) {
				WalkPath walkPath = result.getPaths().get(position);
				WalkRouteOverlay walkRouteOverlay = new WalkRouteOverlay(this, aMap, walkPath, result.getStartPos(), result.getTargetPos());
				walkRouteOverlay.removeFromMap();
				walkRouteOverlay.addToMap();
				walkRouteOverlay.zoomToSpan();
				
				// Same layout as the driving case: the road of the first step, then duration and
				// distance with no walking part.
				titleView.setText("途经"+walkPath.getSteps().get(0).getRoad());
				infoView.setText(formatDuration(walkPath.getDuration())+" | "+(int)walkPath.getDistance()+"米");
				WalkStepAdapter adapter = new WalkStepAdapter(walkPath.getSteps(), ActivityShowLine.this);
				stepListView.setAdapter(adapter);
			}
		}
	}

	/**
	 * searchRoute never sends a riding query, so this callback is left empty.
	 */
	@Override
	public void onRideRouteSearched(RideRouteResult result, int rCode) {
		
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		//在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState(outState)，实现地图生命周期管理
		mapView.onSaveInstanceState(outState);
	}

}
