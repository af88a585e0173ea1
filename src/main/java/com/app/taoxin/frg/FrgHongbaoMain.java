/*
 * Runs the red-packet map screen. Creating it loads the layout, starts the map and fires a batch
 * of server requests. Each request is tagged with the name of the same-named result method further
 * down, and those methods draw packet markers, the banner, the scrolling danmaku feed and the
 * countdown row. A location helper supplies fixes for the user marker and the pickup radius
 * circle. A Timer polls map markers every 2500 ms through the Handler, and a Runnable re-polls the
 * starting-packet list. Message ids arriving in disposeMsg drive dialogs, share follow-ups and
 * full map redraws.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.FocusAdapter2;
import com.app.taoxin.dialog.DiaHongBao;
import com.app.taoxin.dialog.DiaHongBaoPop;
import com.app.taoxin.dialog.DiaHongBaoSendSuccess;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.model.Danmaku;
import com.app.taoxin.view.DanmakuLayout;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiRequest;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.api.SysParamByCodeRequest;
import com.daltetia.common.proto.api.SocialFocusListApi;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.fx.proto.MGetRedPacketLog;
import com.daltetia.fx.proto.MGetRedPacketLogList;
import com.daltetia.fx.proto.MRedPacket;
import com.daltetia.fx.proto.MRedPacketInfo;
import com.daltetia.fx.proto.MRedPacketList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.AddUserRedPacket;
import com.daltetia.fx.proto.request.MapRedPacketListRequest;
import com.daltetia.fx.proto.request.RedPacketAheadListRequest;
import com.daltetia.fx.proto.request.ShareRedPacketTimes;
import com.daltetia.fx.proto.request.StartRedPacketListRequest;
import com.daltetia.psocial.R;
import com.daltetia.shoppingcar.util.LocationHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 抢红包
 */
public class FrgHongbaoMain extends BaseFrg implements AMap.OnMapClickListener, AMap.OnMarkerClickListener, LocationSource {
    /**
     * View references filled by findVMethod. The MapView also has to receive the fragment's
     * lifecycle calls (onCreate, onResume, onPause, onSaveInstanceState, onDestroy), which happens
     * further down.
     */
    public MapView map;
    public Button btn_send_packet;
    public Button btn_wait_start;
    public Button btn_end;
    public Button btn_my;
    public LinearLayout ll_hongbao_time;
    public TextView tv_packet_start_time;

    public com.mdx.framework.widget.banner.CirleCurr mCirleCurr;

    public DanmakuLayout danmaku_layout;

    private AMap aMap;
    /**
     * Stroke and fill colours of the pickup-range circle; the fill is the same colour with a 0x30
     * alpha prefix, so it is mostly transparent.
     */
    private static final int STROKE_COLOR = Color.parseColor("#A6C9ED");
    private static final int FILL_COLOR = Color.parseColor("#30A6C9ED");
    private OnLocationChangedListener mListener;
    /**
     * The single user-location marker. addMarker does nothing while this is set, so message 114
     * nulls it after aMap.clear() to let the marker be drawn again.
     */
    private Marker mLocMarker;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private AddUserRedPacket apiMAddUserRedPacket;
    /**
     * Latitude and longitude of the most recent successful fix, updated on every callback to
     * onDistrictResolved.
     */
    double lat, lng;

    /**
     * The order matters: setContentView must come before initView's findViewById calls,
     * map.onCreate must run before init calls map.getMap(), and loaddata comes last because its
     * callbacks use both the views and aMap.
     */
    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        this.setContentView(R.layout.y_frg_hongbao_main);
        initView();
        map.onCreate(savedInstanceState);
        init();
        loaddata();
    }

    /**
     * Fires every request the screen needs at start-up and then starts the marker-refresh timer;
     * each result comes back to the method below that has the same name as the tag string.
     */
    public void loaddata() {
        apiSSocialFocusList=com.daltetia.common.proto.ProtoFactory.getSocialFocusApi();
        apiSSocialFocusList.sendRequest(this.getContext(),this,"SSocialFocusList",Double.valueOf(20));
        ProtoFactory.createRedPacketLogListRequest().sendRequest(getContext(), this, "MGetRedPacketLogList");
        apiMAddUserRedPacket=ProtoFactory.createAddUserRedPacket();
        apiMGetStartRedPacketList=ProtoFactory.createStartRedPacketListRequest();
        // Each starting-list request carries one child request for the packet start time at the
        // same stored address; its result is read as children.get(0) in MGetStartRedPacketList.
        apiMGetStartRedPacketList.setChildProvider(new RequestBuilder.SubRequestProvider() {
            @Override
            public RequestBuilder[] provide(long l, ApiRequest apiRequest) {
                return new RequestBuilder[]{ProtoFactory.createRedPacketStartTimeRequest()
                        .setAddress(LoginHelper.getPref("address"))};
            }
        });
        apiMGetStartRedPacketList.sendRequest(this.getContext(), this, "MGetStartRedPacketList", LoginHelper.getPref("address"));
        apiMSysParamByCode = ProtoFactory.createSysParamByCodeRequest();
        apiMSysParamByCode.sendRequest(this.getContext(), this, "MSysParamByCode", "1021");
        apiMGetMapRedPacketList = ProtoFactory.createMapRedPacketListRequest();
        // Map packets are queried with the latitude and longitude saved in preferences, not with
        // the live fix held in lat and lng.
        apiMGetMapRedPacketList.sendRequest(this.getContext(), this, "MGetMapRedPacketList", LoginHelper.getPref("latitude"), LoginHelper.getPref("longitude"));


        // The result sets availableAccuracy, and marker clicks are ignored until that value is
        // present.
        ProtoFactory.createRedPacketRateAndRangeRequest().sendRequest(this.getContext(),this,"MGetRedPacketRateAndRange");
        RedPacketAheadListRequest aa = ProtoFactory.createRedPacketAheadListRequest();
        aa.setCacheable(true);
        aa.sendRequest(getContext(), this, "MGetAheadRedPacketList",
                LoginHelper.getPref("address"));
        apiMshareRedPacketTimes=ProtoFactory.createShareRedPacketTimes();
        // The task runs first at once and then every 2500 ms on the Timer's own thread; it only
        // posts message 1 to the Handler, which refreshes the map markers. destroy cancels the
        // timer.
        timer.schedule(task,0,2500);
    }

    /**
     * Runs its body only while aMap is still null, so the map is set up and the listeners are
     * attached once.
     */
    private void init() {
        if (aMap == null) {
            aMap = map.getMap();
            setUpMap();
            aMap.setOnMapClickListener(this);// 对amap添加点击地图事件监听器
            aMap.setOnMarkerClickListener(this);// 对amap添加点击marker事件监听器
        }
    }

    private void setUpMap() {
        // Registering this fragment as the location source makes the map call activate, which
        // starts the location helper.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationType(1);
    }

    /**
     * Schedules one poll of the starting-packet list 2500 ms after each resume; pause removes that
     * pending poll.
     */
    @Override
    protected void resume() {
        map.onResume();
        Log.i(FrgHongbaoMain.class.getSimpleName().toString(),"resume 执行了");
        handler.postDelayed(postrunstarttime,2500);

        if (mCircle!=null){
            mCircle.isVisible();
        }
    }

    @Override
    protected void pause() {
        super.pause();
        map.onPause();
        Log.i(FrgHongbaoMain.class.getSimpleName().toString(),"pause 执行了");
        // Removes a queued poll so it does not fire while the screen is paused.
        handler.removeCallbacks(postrunstarttime);
    }

    private SocialFocusListApi apiSSocialFocusList;

    /**
     * Holds at most one countdown: countDownTime cancels the previous one before creating a new
     * one, and destroy cancels whatever is left.
     */
    CountDownTimer countDownTimer;

    private Double redPakcetRate;

    /**
     * Pickup radius from the server, used both as the circle radius and as the distance limit in
     * onMarkerClick; it stays null until MGetRedPacketRateAndRange succeeds.
     */
    private Double availableAccuracy;
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        map.onSaveInstanceState(outState);
    }

    /**
     * Releases everything in turn: the countdown, the map view, the location client, the location
     * helper (through deactivate) and the refresh timer. The timer is set to null after it is
     * cancelled.
     */
    @Override
    protected void destroy() {
        super.destroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        map.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        deactivate();
        Log.i(FrgHongbaoMain.class.getSimpleName().toString(),"执行了destory方法");
        if (timer!=null){
            timer.cancel();
            timer=null;
        }

    }

    private void initView() {
        findVMethod();
    }

    private SysParamByCodeRequest apiMSysParamByCode;
    /**
     * Result of the system-parameter request, stored by MSysParamByCode.
     */
    MRet mRetTime;
    MapRedPacketListRequest apiMGetMapRedPacketList;
    private StartRedPacketListRequest apiMGetStartRedPacketList;
    private ShareRedPacketTimes apiMshareRedPacketTimes;

    /**
     * The listener passed in is not stored. Fixes arrive instead through the LocationHelper
     * callback, which forwards each result and error text to onDistrictResolved.
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        locationHelper = new LocationHelper(this.getContext(), (mapLocation, err) -> onDistrictResolved(mapLocation, err));
    }
    private Circle mCircle;

    /**
     * Can be called by the map and again from destroy; the null checks keep repeated calls
     * harmless.
     */
    @Override
    public void deactivate() {
        mListener = null;
        if (locationHelper != null) {
            locationHelper.destroy();
        }
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Set on the first successful fix so that only that fix adds the marker and moves the camera.
     */
    private boolean mFirstFix = false;


    /**
     * Handles message 1 from the Timer on the thread the Handler was created on, so the map
     * refresh request is not sent from the Timer thread.
     */
    final Handler handler = new Handler() {
       @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 ) {
             updateMap();
            }
           super.handleMessage(msg);

        }
        void updateMap(){
           updateMapRedMarket();
        }

   };
  Timer timer = new Timer();
   TimerTask task = new TimerTask() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };
    /**
     * Unclaimed packets (isGrab == 0) from the latest non-empty map list; getRedPacket looks
     * clicked markers up in it.
     */
    List<MRedPacket> newList;
    /**
     * Opens the packet dialog for a clicked packet marker, after 1000 ms, in one of two modes
     * depending on the distance from the first fix. Clicks are consumed but ignored until the
     * pickup radius has arrived.
     */
    @Override
    public boolean onMarkerClick(final Marker removeMarker) {
        mMRedPacket =getRedPacket(removeMarker);
        if (mMRedPacket!=null){
            LatLng markerLatLanng=new LatLng(removeMarker.getPosition().latitude,removeMarker.getPosition().longitude);
            if (availableAccuracy == null) return true;
            // The straight-line distance in metres from the first fix (latLngLast) to the marker.
            // For example, with a radius of 50, a distance of 80 gives type 2 and passes the
            // distance to the dialog, while a distance of 30 gives type 4.
            float distance=AMapUtils.calculateLineDistance(latLngLast,markerLatLanng);
            Intent intent=new Intent(this.getContext(), DiaHongBao.class);
            intent.putExtra("packet",mMRedPacket);
            // A packet that belongs to a store also triggers the store lookup, whose result may
            // open a store detail page.
            if (!TextUtils.isEmpty(mMRedPacket.storeId)){
                storeId=mMRedPacket.storeId;
                ProtoFactory.createStoreIsNewApi().sendRequest(getContext(), this, "MStroeIsNew", storeId);
            }
              if (distance>availableAccuracy){
                intent.putExtra("type",2);
                intent.putExtra("distance",distance);
                  handler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          startActivity(intent);
                      }
                  },1000);
              }else {
                // This is the in-range case. The packet id and the marker are kept, and message
                // 117 later sends the share-times request for that id.
                intent.putExtra("type",4);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                  handler.postDelayed(new Runnable() {
                      @Override
                      public void run() {
                          startActivity(intent);
                      }
                  },1000);
                redPakcetId=mMRedPacket.id;
                this.removeMarker=removeMarker;
            }
            return true;
        }
        // Returning false lets the map handle clicks on markers that match no packet, such as the
        // user's own location marker.
        return false;
    }


    Marker removeMarker;

    /**
     * Polls the starting-packet list. resume posts it, and so does MGetStartRedPacketList when the
     * list is empty, which makes a 2500 ms loop that runs until a packet is returned or pause
     * removes the callback.
     */
    public Runnable postrunstarttime;
    {
        postrunstarttime = new Runnable() {
            @Override
            public void run() {
                apiMGetStartRedPacketList.sendRequest(getContext(), FrgHongbaoMain.this, "MGetStartRedPacketList", LoginHelper.getPref("address"));
            }
        };
    }
    /**
     * Id of the last packet opened in pickup mode (type 4); it is the argument of the share-times
     * request.
     */
    String redPakcetId;
    public RadioGroup rg_hongbao;
    public RadioButton rbt_huigu;
    public RadioButton rbt_jijiangstart;
    public RadioButton rbt_my;

    public FrameLayout fl_container;
    private LocationHelper locationHelper;


    /**
     * Looks up the views and wires the four bottom buttons to their handlers further down.
     */
    private void findVMethod() {
        danmaku_layout = (DanmakuLayout) this.findViewById(R.id.danmaku_layout);
        mCirleCurr= (CirleCurr) findViewById(R.id.mCirleCurr);
        map = (MapView) this.findViewById(R.id.map);
        btn_send_packet = (Button) this.findViewById(R.id.btn_send_packet);
        btn_wait_start = (Button) this.findViewById(R.id.btn_wait_start);
        btn_end = (Button) this.findViewById(R.id.btn_end);
        btn_my = (Button) this.findViewById(R.id.btn_my);
        tv_packet_start_time = (TextView) this.findViewById(R.id.tv_packet_start_time);
        ll_hongbao_time = (LinearLayout) this.findViewById(R.id.ll_hongbao_time);
        btn_wait_start.setOnClickListener(v -> showHongbaoPopWaitStart(v));
        btn_end.setOnClickListener(v -> showHongbaoPopEnd(v));
        btn_my.setOnClickListener(v -> openMyHongbao(v));
        btn_send_packet.setOnClickListener(v -> openSendHongbao(v));
    }


    /**
     * Replaces the content of fl_container with the given fragment; commit only schedules the
     * transaction, it does not run it at once.
     */
    private void chagePage(Fragment frg) {
        android.support.v4.app.FragmentTransaction ft = this.getFragmentManager().beginTransaction();
        ft.replace(R.id.fl_container, frg);
        ft.commit();
    }

    /**
     * Set by message 120; message 118 forwards to the packet dialog only while this is non-zero.
     */
    int couponType = 0;
    @Override
    public void disposeMsg(int id, Object object) {
        Log.i(FrgHongbaoMain.class.getSimpleName().toString(),"dispose方法执行");
        switch (id) {
            // The message carries a packet to open right away; objects of any other type are
            // ignored.
            case 108:
                if (object != null && object instanceof MRedPacket) {
                    mRedPacket = (MRedPacket) object;
                    startRedPacket(mRedPacket);
                }
                break;
            case 116:

                if (object != null) {
                    // Keeps the value that message 117 checks: the share-times request is sent
                    // only when it is 1.
                    code = (Integer)object;
                    Log.i(FrgHongbaoMain.class.getSimpleName().toString(),"获取到的from值为："+code);
                }
                break;
            case 117://接收到来自分享成功的消息，且form值为1的时候，请求MshareRedPacketTimes
                Log.i(FrgHongbaoMain.class.getSimpleName().toString(),"接收到来自分享成功的消息，且form值为："+code);
                if (code==1) {
                    Log.i(FrgHongbaoMain.class.getSimpleName().toString(),"digHongbao不为空");

                    apiMshareRedPacketTimes.sendRequest(getContext(), this, "MshareRedPacketTimes",
                            redPakcetId);
                }
                break;
            case 113://创建红包发送成功Dialog
                Log.i(FrgHongbaoMain.class.getSimpleName().toString(),"创建红包发送成功Dialog");

                // The object's string is read as comma-separated fields: "a,b,c" gives the id a
                // (used to activate the packet and shown in the dialog), the area b and the money
                // c. A string with fewer than three parts throws ArrayIndexOutOfBoundsException
                // after the activation request has already been sent.
                if (object != null) {
                    String obString=object.toString();
                    ids=obString.split(",")[0];
                    ProtoFactory.createJiHuoRedPacket().sendRequest(this.getContext(), this, "MjiHuoRedPacket",ids);
                    String money=obString.split(",")[2];
                    DiaHongBaoSendSuccess diaHongBaoSendSuccess=new DiaHongBaoSendSuccess( getContext(),ids,money);
                    diaHongBaoSendSuccess.show();
                    diaHongBaoSendSuccess.setArea(obString.split(",")[1]);
                }
                updateMapRedMarket();
                break;
            case 118:
             if (couponType!=0){
                 FrameworkInit.executor.send("DiaHongBao",3,null);
             }

             break;
            case 120:
                if (object != null) {
                    couponType = (int) object;
                }
                break;
            case 122:
                ActivityLauncher.startActivity(this.getContext(),
                        FrgMycardbag.class, TitleAct.class, "title",
                        "我的卡包");
                break;
            // aMap.clear() also removes the location marker, the circle and the packet markers, so
            // the user marker and the circle are redrawn from the first fix and the packet markers
            // are requested again.
            case 114://应该从后台重新刷新窗口,

                Log.i(FrgHongbaoMain.class.getSimpleName().toString(),"应该要刷新界面了");
                aMap.clear();
                mLocMarker=null;
                if (latLngLast != null) {
                    addMarker(latLngLast);
                    if (availableAccuracy != null) addCircle(latLngLast, availableAccuracy);
                }

                updateMapRedMarket();

                break;
        }
    }

    /**
     * 更新地图的点，查询所有的红包
     */
    public void updateMapRedMarket() {
        ProtoFactory.createMapRedPacketListRequest().sendRequest(this.getContext(), this, "MGetMapRedPacketList", LoginHelper.getPref("latitude"), LoginHelper.getPref("longitude"));
    }

    MRedPacket mRedPacket;

    /**
     * Finds the packet for a marker by comparing the parsed lat and lng of each packet with the
     * marker position using exact double equality. The first match in newList is returned; null is
     * returned when newList is unset or nothing matches.
     */
    public MRedPacket getRedPacket(Marker removeMarker) {
       String[] latitudeS=(removeMarker.getPosition().latitude+"").split("\\.");

       String[] longitudeS=(removeMarker.getPosition().longitude+"").split("\\.");
        if (newList!=null){
            for (MRedPacket mRedPacket:newList){
                if (Double.valueOf(mRedPacket.lat)==removeMarker.getPosition().latitude&&
                        Double.valueOf(mRedPacket.lng)==removeMarker.getPosition().longitude){
                    return mRedPacket;
                }
            }
        }
        return null;
    }

    private MRedPacket mMRedPacket;

    /**
     * Opens the dialog in pickup mode (type 4) after 1000 ms, but only for a packet that has not
     * been grabbed (isGrab == 0), and records its id for a later share request. A packet that
     * belongs to a store also starts the store lookup.
     */
    private void startRedPacket(MRedPacket mMRedPacket) {
        isStart = false;
        isClose = false;
        if (mMRedPacket.isGrab == 0) {
            if (!TextUtils.isEmpty(mMRedPacket.storeId)){
                storeId = mMRedPacket.storeId;
                ProtoFactory.createStoreIsNewApi().sendRequest(getContext(), this, "MStroeIsNew",storeId);
            }
            final Intent intent = new Intent(getContext(), DiaHongBao.class);
            intent.putExtra("type", 4);
            intent.putExtra("packet",mMRedPacket);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(intent);
                }
            },1000);
            redPakcetId = mMRedPacket.id;
        }
    }

    /**
     * Both flags are reset by every call to startRedPacket.
     */
    private boolean isStart = false;
    private boolean isClose = false;

    int code;

    /**
     * Countdown length in milliseconds, taken from the packet's seconds in aheadRedPakcet.
     */
    private long continueTime = 0;
    String ids=  "";

    /**
     * Makes MGetRedPacketRateAndRange draw the radius circle at most once.
     */
    private boolean isFirstAdd=true;

    /**
     * An error code of 0 means the fix succeeded. lat, lng and location follow every such fix, but
     * the marker, the camera move (zoom 18) and latLngLast are set only on the first one.
     * Distances in onMarkerClick are therefore measured from that first position.
     */
    final void onDistrictResolved(AMapLocation mapLocation, String err) {
        // 定位结果回调，首次定位时添加标记并移动地图
        if (mapLocation != null && mapLocation.getErrorCode() == 0) {
            lat = mapLocation.getLatitude();
            lng = mapLocation.getLongitude();
            location = new LatLng(mapLocation.getLatitude(),
                    mapLocation.getLongitude());
            if (!mFirstFix) {
                mFirstFix = true;
                addMarker(location);
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 18));
                latLngLast=location;
            }
        }
    }

    /**
     * location follows the latest fix; latLngLast keeps the first fix and is the centre used by
     * message 114 and onMarkerClick.
     */
    LatLng location;
    LatLng latLngLast;

    /**
     * 在地图上添加marker
     */
    private void addMarker(LatLng latlng) {
        if (mLocMarker != null) {
            return;
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.drawable.y_location));
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.icon(bitmapDescriptor);
        markerOptions.anchor(0.5f, 0.5f);// 设置图片的锚点
        markerOptions.position(latlng);
        mLocMarker = aMap.addMarker(markerOptions);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    @Override
    public void onMapClick(LatLng latLng) {

    }

    /**
     * Draws the pickup circle with the radius in metres and keeps a reference to it in mCircle,
     * replacing any earlier reference.
     */
    private void addCircle(LatLng latlng, double radius) {
        CircleOptions options = new CircleOptions();
        options.strokeWidth(1f);
        options.fillColor(FILL_COLOR);
        options.strokeColor(STROKE_COLOR);
        options.center(latlng);
        options.radius(radius);
        mCircle = aMap.addCircle(options);
    }

/**
 * The options for the current batch of packet markers, rebuilt on each update.
 */
public ArrayList<MarkerOptions> marks=new ArrayList<>();

    /**
     * The markers currently on the map for packets; they are removed before a new batch is added.
     */
    ArrayList<Marker> markers;

    /**
     * Replaces all packet markers with one marker per packet, placed at the parsed lat and lng. A
     * lat or lng that cannot be parsed throws NumberFormatException.
     */
    private void addRedPacketMarks(List<MRedPacket> mRedPackets) {
        if(markers!=null){
            for (int i=0;i<markers.size();i++){
                markers.get(i).remove();
            }
        }
        marks.clear();
        for (MRedPacket mRedPacket:mRedPackets){
            LatLng latLng=new LatLng(Double.valueOf(mRedPacket.lat),Double.valueOf( mRedPacket.lng));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.draggable(true);
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.y_icon_map_hongbao)));
            markerOptions.setFlat(false);
            marks.add(markerOptions);
        }
       markers = aMap.addMarkers(marks, false);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setRightBacgroud(R.drawable.y_icon_action_right);
        mHeadlayout.setRightOnclicker(v -> onActionBarRightClick(v));
    }



    /**
     * On success, the first packet in the list is opened; an empty list schedules the next poll in
     * 2500 ms. The child start-time result is handled even when the parent call failed.
     */
    public void MGetStartRedPacketList(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            MRedPacketList mRedPacketList = (MRedPacketList) apiResult.getData();
                if (mRedPacketList.list.size()>0){
                mRedPacket=mRedPacketList.list.get(0);
                startRedPacket(mRedPacket);
            }else{
                handler.postDelayed(postrunstarttime,2500);
            }
        }
        if (apiResult.children.size() > 0) {
            MGetRedPacketStartTime(apiResult.children.get(0));
        }
    }



    /**
     * Keeps only packets with isGrab == 0. For example, five packets of which two are grabbed give
     * three markers. An empty list returns early, so the markers from the last update stay on the
     * map.
     */
    public void MGetMapRedPacketList(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            MRedPacketList mRedPacketList = (MRedPacketList) apiResult.getData();
            if (mRedPacketList.list == null || mRedPacketList.list.size() == 0) {
                return;
            }
            List<MRedPacket> list=mRedPacketList.list;
            newList=new ArrayList<>();
            for (int i=0;i<list.size();i++){
                if (list.get(i).isGrab==0){
                    newList.add(list.get(i));
                }
            }
            addRedPacketMarks(newList);
        }
    }


    /**
     * Turns each claim log entry into one danmaku item with its image and a line of text, then
     * starts the layout.
     */
    public void MGetRedPacketLogList(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            final MGetRedPacketLogList mGetRedPacketLogList = (MGetRedPacketLogList) apiResult.getData();
            ArrayList<Danmaku> danmakus = new ArrayList<Danmaku>();
            for (int i = 0; i < mGetRedPacketLogList.list.size(); i++) {
                MGetRedPacketLog mGetRedPacketLog = mGetRedPacketLogList.list.get(i);
                Danmaku danmaku = new Danmaku();
                danmaku.img = mGetRedPacketLog.img;
                // The text is built from the claimer's name, the sender's name and the total
                // amount, in that order, joined by fixed phrases.
                danmaku.text = mGetRedPacketLog.getName + "领取了" + mGetRedPacketLog.sendName + "的" + mGetRedPacketLog.total + "元红包";
                danmakus.add(danmaku);
            }
            danmaku_layout.danmakuCount = danmakus.size();
            danmaku_layout.setDanmakus(danmakus);
            // Posting start puts it on the view's message queue, so it runs after the danmaku list
            // set above has been handled.
            danmaku_layout.post(new Runnable() {
                @Override
                public void run() {
                    danmaku_layout.start();
                }
            });
        }
    }



    /** The paid packet is activated (message 113); the map then shows it. */
    public void MjiHuoRedPacket(ApiResult apiResult) {
        if (apiResult.getCode() == 0) {
            updateMapRedMarket();
        }
    }

    public void MAddUserRedPacket(ApiResult apiResult) {

        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            MRet mRet = (MRet) apiResult.getData();
        }
    }



    public String storeId = "";
    public String storeName = "";

    /**
     * Opens the store detail page when the result code is 0 and the other detail page when it is
     * 1; any other code does nothing. The page opened uses whatever storeId holds when the result
     * arrives.
     */
    public void MStroeIsNew(ApiResult apiResult) {

        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            MRet mRet = (MRet) apiResult.getData();
            if (mRet.code == 0) {
                ActivityLauncher.startActivity(this.getContext(), FrgStoreDetail.class, TitleAct.class, "mid", storeId);
            } else if (mRet.code == 1) {
                ActivityLauncher.startActivity(this.getContext(), FrgFangchanDetail.class, TitleAct.class, "mid", storeId);
            }
        }
    }


    /**
     * 控制倒计时
     */
    private void countDownTime(long condition, final MRedPacket mRedPacket) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new CountDownTimer(condition, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }
            @Override
            public void onFinish() {
                ll_hongbao_time.setVisibility(View.GONE);
                    startRedPacket(mRedPacket);
                countDownTimer.cancel();
            }
        };
        countDownTimer.start();
    }

    /**
     * Shows the start-time row with the server's message text, or hides the row when that text is
     * empty.
     */
    public void MGetRedPacketStartTime(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            MRet mRet = (MRet) apiResult.getData();
            if (!TextUtils.isEmpty(mRet.msg)) {
                ll_hongbao_time.setVisibility(View.VISIBLE);
                tv_packet_start_time.setText(mRet.msg);
            } else {
                ll_hongbao_time.setVisibility(View.GONE);
            }
        }
    }


    public void MSysParamByCode(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            mRetTime = (MRet) apiResult.getData();
        }
    }


    /**
     * When the server answers with code 1, message 5 is sent to the packet dialog.
     */
    public void MshareRedPacketTimes(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null&&(((MRet) apiResult.getData()).code==1)) {
            FrameworkInit.executor.send("DiaHongBao",5,null);
        }
    }

    /**
     * Stores the user rate and the pickup radius. The circle is drawn here only if a fix has
     * already arrived and no circle has been added yet. onDistrictResolved does not draw the
     * circle, so a fix that arrives later leaves it missing until message 114 redraws it.
     */
    public void MGetRedPacketRateAndRange(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            MRedPacketInfo mRedPacketInfo = (MRedPacketInfo) apiResult.getData();
            redPakcetRate = Double.valueOf(mRedPacketInfo.userRate);
            availableAccuracy = Double.valueOf(mRedPacketInfo.accuracy);
           if (location!=null&&isFirstAdd){
               addCircle(location, availableAccuracy);
               isFirstAdd=false;
           }
        }
    }



    final void openSendHongbao(View v){
        ActivityLauncher.startActivity(this.getContext(),FrgHongbaoSend.class,TitleAct.class,"title","发红包");
    }

    final void openMyHongbao(View v){
        ActivityLauncher.startActivity(this.getContext(),FrgHongbaoMy.class,TitleAct.class,"title","我的红包");
    }

    final void showHongbaoPopEnd(View v){
        new DiaHongBaoPop(this.getContext(),1).show();
    }

    final void showHongbaoPopWaitStart(View v){
        new DiaHongBaoPop(this.getContext(),0).show();
    }

    /**
     * Opens a URL made of urlPrefix followed by the fixed amount "0" and then "&type=1&money=".
     */
    final void onActionBarRightClick(View v){
        String money="0";
        AppConfig.openUrl(getActivity(),AppConfig.urlPrefix+money+"&type=1&money=");
    }
    /**
     * Fills the banner with the focus items from the result.
     */
    public void SSocialFocusList(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            MFocusList mFocusList = (MFocusList) apiResult.getData();
            mCirleCurr.setAdapter(new FocusAdapter2(this.getContext(), mFocusList.focus));
        }
    }
    /**
     * Only the first packet of the upcoming list is used, and it starts the countdown.
     */
    public void MGetAheadRedPacketList(ApiResult apiResult){
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            final MRedPacketList data = (MRedPacketList) apiResult.getData();
            if(data.list.size()>0){
                mRedPacket=data.list.get(0);
                if(mRedPacket!=null){
                    aheadRedPakcet(mRedPacket);
                }
            }
        }
    }

    /**
     * Converts the packet's seconds to milliseconds for the countdown; for example, 30 seconds
     * gives 30000 ms.
     */
    public void aheadRedPakcet(MRedPacket mRedPacket) {
        continueTime = mRedPacket.seconds * 1000;
        countDownTime(continueTime,mRedPacket);
    }
}
