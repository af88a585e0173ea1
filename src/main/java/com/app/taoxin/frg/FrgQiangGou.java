/*
 * Shows five time-slot tabs plus a paged product list for the selected slot. loaddata fetches the
 * slot list, and MNewQuickShopping stores it, writes each slot's time, enables the tab clicks and
 * simulates a tap on the third tab. A tab click highlights that tab and reloads the paged list
 * with the slot's beginTime and a type of 1.0, 2.0 or 3.0; the same type also sets the header text
 * through setCommenInfo. When the countdown view stops, its listener calls loaddata again and the
 * whole cycle restarts. disposeMsg with what 123 starts the countdown.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.view.Headlayout;
import com.app.taoxin.view.RushBuyCountDownTimerView;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MNewQuickShopping;
import com.daltetia.fx.proto.MNewQuickShoppingList;
import com.daltetia.fx.proto.request.NewQuickShoppingApi;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class FrgQiangGou extends BaseFrg {
    public LinearLayout ll_one;
    public TextView tv_time_one;
    public TextView tv_wenzi_one;
    public LinearLayout ll_two;
    public TextView tv_time_two;
    public TextView tv_wenzi_two;
    public LinearLayout ll_three;
    public TextView tv_time_three;
    public TextView tv_wenzi_three;
    public LinearLayout ll_four;
    public TextView tv_time_four;
    public TextView tv_wenzi_four;
    public LinearLayout ll_five;
    public TextView tv_time_five;
    public TextView tv_wenzi_five;
    public LinearLayout ll_display;
    public TextView tv_info_left;
    public LinearLayout ll_time;
    public TextView tv_info_right;
    public RushBuyCountDownTimerView mRushBuyCountDownTimerView;
    public MPageListView mPageListView;
    /**
     * The list is replaced on every successful response. Tabs and times index it at positions 0 to
     * 4, so it needs at least five entries.
     */
    private List<MNewQuickShopping> list = new ArrayList<MNewQuickShopping>();
    private NewQuickShoppingApi apiMNewQuickShopping;

    private static final String XIAN_SHI_XIAN_LIANG = "限时限量  疯狂抢购";
    private static final String TI_QIAN_SHE_ZHI = "限时限量  疯狂抢购";
    private static final String KAI_SHI = "距离本场开始";
    private static final String  JIE_SHU= "距离本场结束";

    private void findVMethod() {

        ll_one = (LinearLayout) findViewById(R.id.ll_one);
        tv_time_one = (TextView) findViewById(R.id.tv_time_one);
        tv_wenzi_one = (TextView) findViewById(R.id.tv_wenzi_one);
        ll_two = (LinearLayout) findViewById(R.id.ll_two);
        tv_time_two = (TextView) findViewById(R.id.tv_time_two);
        tv_wenzi_two = (TextView) findViewById(R.id.tv_wenzi_two);
        ll_three = (LinearLayout) findViewById(R.id.ll_three);
        tv_time_three = (TextView) findViewById(R.id.tv_time_three);
        tv_wenzi_three = (TextView) findViewById(R.id.tv_wenzi_three);
        ll_four = (LinearLayout) findViewById(R.id.ll_four);
        tv_time_four = (TextView) findViewById(R.id.tv_time_four);
        tv_wenzi_four = (TextView) findViewById(R.id.tv_wenzi_four);
        ll_five = (LinearLayout) findViewById(R.id.ll_five);
        tv_time_five = (TextView) findViewById(R.id.tv_time_five);
        tv_wenzi_five = (TextView) findViewById(R.id.tv_wenzi_five);
        ll_display = (LinearLayout) findViewById(R.id.ll_display);
        tv_info_left = (TextView) findViewById(R.id.tv_info_left);
        ll_time = (LinearLayout) findViewById(R.id.ll_time);
        tv_info_right = (TextView) findViewById(R.id.tv_info_right);
        mRushBuyCountDownTimerView = (RushBuyCountDownTimerView) findViewById(R.id.countdown_view);
        // When the countdown finishes, the slot list is fetched again, which re-runs updateTime
        // and re-selects the third tab.
        mRushBuyCountDownTimerView.setmOnStopListener(new RushBuyCountDownTimerView.OnStopListener() {
          @Override
          public void onStop() {
            loaddata();
          }
        });
        mPageListView = (MPageListView) findViewById(R.id.mPageListView);

    }

    private void initView() {
        findVMethod();
    }


    /**
     * On success the tab listeners are enabled only for a non-null list, and updateTime checks for
     * null too; a failed response is just logged and the previous list stays in place.
     */
    public void MNewQuickShopping(ApiResult apiResult) {
        if (apiResult.getCode() == 0 && apiResult.getData() != null) {
            MNewQuickShoppingList ml = (MNewQuickShoppingList) apiResult.getData();
            list = ml.MQShopping;
            if(list!=null){
              setListener();
            }
            updateTime(list);
        }else {
            Log.i("kxw","返回数据有误");
        }
    }

    @Override
    protected void create(Bundle paramBundle) {
        setContentView(2130969027);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        // The message for 123 must be a numeric String, because updateStartOrEndTime parses it
        // with Integer.valueOf.
        switch (what) {
           case 123:
            updateStartOrEndTime((String) msg);
            break;
          default:
            break;
        }

    }

    /**
     * Returns the text from two characters before the first colon up to the last colon. For
     * "10:00:00" this is indexOf 2 minus 2, giving substring(0, 5) = "10:00". It needs at least
     * two characters before the first colon, otherwise the start index is negative.
     */
    public String getTime(String beginTime) {
        String result= "";
        if (!TextUtils.isEmpty(beginTime)) {
            result = beginTime.substring(beginTime.indexOf(":") - 2 , beginTime.lastIndexOf(":") );
        }
        return result;
    }

    /**
     * Header text is updated first, then a new request is built from the slot time and type, and
     * the list reloads from the first page.
     */
    public void listLoadData( String time,  Double type){
        setCommenInfo(type);
        mPageListView.setApiUpdate(ProtoFactory.createQuickShoppingListRequest().set(time,type));
        mPageListView.reload();
    }



    /**
     * A fresh request is made on every call, and its result is delivered to the method named by
     * the string passed to load.
     */
    public void loaddata() {
        apiMNewQuickShopping = new NewQuickShoppingApi();
        apiMNewQuickShopping.load(getContext(), this, "MNewQuickShopping");

    }


    /**
     * Each case highlights the tapped tab, resets the other four and loads that slot. Slots one
     * and two use type 1.0, slot three uses 2.0, and slots four and five use 3.0.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
           case R.id.ll_one:
            ll_one.setBackgroundColor(getResources().getColor(com.daltetia.ouyu.R.color._A));
            ll_two.setBackgroundColor(getResources().getColor(2131689963));
            ll_three.setBackgroundColor(getResources().getColor(2131689963));
            ll_four.setBackgroundColor(getResources().getColor(2131689963));
            ll_five.setBackgroundColor(getResources().getColor(2131689963));
            listLoadData(list.get(0).beginTime,1.0);
            break;
            case R.id.ll_two:
            ll_one.setBackgroundColor(getResources().getColor(2131689963));
            ll_two.setBackgroundColor(getResources().getColor(com.daltetia.ouyu.R.color._A));
            ll_three.setBackgroundColor(getResources().getColor(2131689963));
            ll_four.setBackgroundColor(getResources().getColor(2131689963));
            ll_five.setBackgroundColor(getResources().getColor(2131689963));
            listLoadData(list.get(1).beginTime,1.0);
            break;
            case R.id.ll_three:
            ll_one.setBackgroundColor(getResources().getColor(2131689963));
            ll_two.setBackgroundColor(getResources().getColor(2131689963));
            ll_three.setBackgroundColor(getResources().getColor(com.daltetia.ouyu.R.color._A));
            ll_four.setBackgroundColor(getResources().getColor(2131689963));
            ll_five.setBackgroundColor(getResources().getColor(2131689963));
            listLoadData(list.get(2).beginTime,2.0);
            break;
            case R.id.ll_four:
            ll_one.setBackgroundColor(getResources().getColor(2131689963));
            ll_two.setBackgroundColor(getResources().getColor(2131689963));
            ll_three.setBackgroundColor(getResources().getColor(2131689963));
            ll_four.setBackgroundColor(getResources().getColor(com.daltetia.ouyu.R.color._A));
            ll_five.setBackgroundColor(getResources().getColor(2131689963));
            listLoadData(list.get(3).beginTime,3.0);
            break;
            case R.id.ll_five:
            ll_one.setBackgroundColor(getResources().getColor(2131689963));
            ll_two.setBackgroundColor(getResources().getColor(2131689963));
            ll_three.setBackgroundColor(getResources().getColor(2131689963));
            ll_four.setBackgroundColor(getResources().getColor(2131689963));
            ll_five.setBackgroundColor(getResources().getColor(com.daltetia.ouyu.R.color._A));
            listLoadData(list.get(4).beginTime,3.0);
            break;
          default:
            break;
       }
    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        Headlayout actionview = new Headlayout(context);
        actionbar.addView(actionview);
        actionview.bindBackListener(getActivity());
        actionview.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
        actionview.setTitle("抢购");
    }

    /**
     * Type 1.0 hides ll_time but keeps its space (INVISIBLE) and leaves ll_display as it was; any
     * other value besides 2.0 and 3.0 changes nothing. A null type would fail on unboxing.
     */
    public void setCommenInfo( Double type){
        if(type==1.0){
            tv_info_left.setText(XIAN_SHI_XIAN_LIANG);
            ll_time.setVisibility(View.INVISIBLE);
        }else if(type==2.0){
            ll_display.setVisibility(View.VISIBLE);
            tv_info_left.setText(XIAN_SHI_XIAN_LIANG);
            ll_time.setVisibility(View.VISIBLE);
            tv_info_right.setText(JIE_SHU);
        }else if(type==3.0){
            tv_info_left.setText(TI_QIAN_SHE_ZHI);
            ll_display.setVisibility(View.VISIBLE);
            ll_time.setVisibility(View.VISIBLE);
            tv_info_right.setText(KAI_SHI);
        }
    }

    /**
     * These listeners are attached only after a non-null list arrives, so a tap can't reach
     * list.get on a list that has not loaded.
     */
    public void setListener(){
        ll_one.setOnClickListener(this);
        ll_two.setOnClickListener(this);
        ll_three.setOnClickListener(this);
        ll_four.setOnClickListener(this);
        ll_five.setOnClickListener(this);
    }

    public void updateStartOrEndTime(String  time) {
        mRushBuyCountDownTimerView.startCountDown(Integer.valueOf(time));
    }

    /**
     * After writing the five slot times, the default selection runs through the same path as a
     * user tap on the third tab, so the first list shown uses type 2.0.
     */
    public void updateTime( List<MNewQuickShopping> list){
        if(list!=null){
            tv_time_one.setText(getTime(list.get(0).beginTime));
            tv_time_two.setText(getTime(list.get(1).beginTime));
            tv_time_three.setText(getTime(list.get(2).beginTime));
            tv_time_four.setText(getTime(list.get(3).beginTime));
            tv_time_five.setText(getTime(list.get(4).beginTime));
            onClick(ll_three);
        }
    }

}
