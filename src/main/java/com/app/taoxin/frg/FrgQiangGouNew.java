/*
 * Shows the rush-buy sessions in a horizontal strip and lists the goods of one chosen session in a
 * paging list below it. loaddata asks for the sessions. The MNewQuickShopping callback builds the
 * strip and picks a session: an ongoing one first, then one not yet ended, then an ended one.
 * Picking a session, by hand or automatically, stores its qid in strQid and calls listLoadData
 * with a type code (1 ended, 2 ongoing, 3 upcoming), which sets the header text and reloads the
 * list. The adapter reads strQid to highlight the chosen row. When the countdown stops, the whole
 * load runs again.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.provider.QiangGouProvider;
import com.app.taoxin.view.Headlayout;
import com.app.taoxin.view.RushBuyCountDownTimerView;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.HorizontalListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.fx.proto.MNewQuickShopping;
import com.daltetia.fx.proto.MNewQuickShoppingList;
import com.daltetia.fx.proto.request.NewQuickShoppingApi;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 抢购页面
 */
public class FrgQiangGouNew extends BaseFrg {

    /**
     * Paging list for the selected session's goods; listLoadData sets its data format and request.
     */
    public MPageListView mPageListView;

    /**
     * Header views: ll_display and ll_time are made visible and the two text views are filled by
     * setCommenInfo for every type code.
     */
    public LinearLayout ll_display;
    public TextView     tv_info_left;
    public LinearLayout ll_time;
    public TextView     tv_info_right;
    public RushBuyCountDownTimerView mRushBuyCountDownTimerView;
    public HorizontalListView hlv_seckill_time;
    /**
     * Built again on each successful session load; the item click listener reads from it, so
     * clicks only work after the first load.
     */
    private SeckillAdapter adapter;
    /**
     * Replaced by the server's session list on each load, so it can become null when the response
     * has no sessions.
     */
    private List<MNewQuickShopping> list = new ArrayList<>();

    /**
     * Header texts, one per state: time until this round starts, time until this round ends, and
     * rush buy over. The last two constants hold the same slogan and only the second is used.
     */
    private static final String KAI_SHI      = "距离本场开始";
    private static final String JIE_SHU      = "距离本场结束";
    private static final String JIE_SHU_H    = "抢购已结束";
    private static final String TI_QIAN_SHE_ZHI = "限时限量  疯狂抢购";
    private static final String XIAN_SHI_XIAN_LIANG = "限时限量  疯狂抢购";
    /**
     * qid of the selected session, shared with SeckillAdapter, which highlights the row whose qid
     * equals it; null until a session is chosen.
     */
    private String strQid;
    private View lastview;

    private void findVMethod() {
        ll_display = (LinearLayout) findViewById(R.id.ll_display);
        tv_info_left = (TextView) findViewById(R.id.tv_info_left);
        hlv_seckill_time = (HorizontalListView) findViewById(R.id.hlv_seckill_time);
        ll_time = (LinearLayout) findViewById(R.id.ll_time);
        tv_info_right = (TextView) findViewById(R.id.tv_info_right);
        mRushBuyCountDownTimerView = (RushBuyCountDownTimerView)  findViewById(R.id.mRushBuyCountDownTimerView);
        // When the countdown reaches its end, all sessions are fetched again, so the automatic
        // choice moves on to the next session.
        mRushBuyCountDownTimerView.setmOnStopListener(new RushBuyCountDownTimerView.OnStopListener() {
            @Override
            public void onStop() {
                loaddata();
            }
        });
        mPageListView = (MPageListView) findViewById(R.id.mPageListView);
        hlv_seckill_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped session becomes the selection; notifyDataSetChanged redraws the strip
                // so the highlight follows it.
                MNewQuickShopping item = (MNewQuickShopping) adapter.getItem(position);
                strQid = item.qid;
                adapter.notifyDataSetChanged();
                // Same test as in getView, using the current time as "yyyy-MM-dd HH:mm:ss". If the
                // begin time is before now and now is before the end, the code is 2. Otherwise an
                // end time before now gives 1, and anything else gives 3. For example, begin
                // 10:00:00 and end 12:00:00 at 11:00:00 give 2, and at 13:00:00 give 1.
                if (AppConfig.isBefore(item.beginTime, AppConfig.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss")) && AppConfig.isBefore(AppConfig.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"), item.endTime)) {
                    listLoadData(item.title, 2d, item.qid);
                } else {
                    if (AppConfig.isBefore(item.endTime, AppConfig.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"))) {
                        listLoadData(item.title, 1d, item.qid);
                    } else {
                        listLoadData(item.title, 3d, item.qid);
                    }
                }
            }
        });
    }
    private void initView() {
        findVMethod();
    }
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_qiang_gou_new);
        initView();
        loaddata();

    }

    /**
     * Callback for the request started in loaddata; the string passed to execute matches this
     * method's name. Data is read only when the result code is 0 and data is present.
     */
    public void MNewQuickShopping(com.mdx.framework.server.api.ApiResult api){
        if (api.getCode()!=0||api.getData()==null){
            Log.i("kxw","返回数据有误");
            return;
        }
        list = ((MNewQuickShoppingList) api.getData()).MQShopping;
        // A null list leaves the previous adapter and selection in place; an empty list gets an
        // adapter but nothing is selected.
        if (list != null) {
            adapter = new FrgQiangGouNew.SeckillAdapter(getActivity(), list);
            hlv_seckill_time.setAdapter(adapter);
        } else {
            return;
        }

        //首先监测正在进行的抢购
        for (int i = 0; i < list.size(); i++) {
            // The current time is formatted again on each test, so every comparison sees the time
            // at that moment.
            if (AppConfig.isBefore(list.get(i).beginTime, AppConfig.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"))
                    && AppConfig.isBefore(AppConfig.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"), list.get(i).endTime)) {
                strQid = list.get(i).qid;
                adapter.notifyDataSetChanged();
                listLoadData(list.get(i).title, 2d, list.get(i).qid);
                // Scrolls the strip so the automatically chosen session is in view.
                hlv_seckill_time.scrollToItem(i);
                return;
            }
        }
        //没有正在进行的,就显示即将开始的
        for (int i = 0; i < list.size(); i++) {
            // Ongoing sessions were handled by the loop above, so the first session whose end is
            // not yet past is an upcoming one and is given type 3.
            if (!AppConfig.isBefore(list.get(i).endTime, AppConfig.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"))) {
                strQid = list.get(i).qid;
                adapter.notifyDataSetChanged();
                listLoadData(list.get(i).title, 3d, list.get(i).qid);
                hlv_seckill_time.scrollToItem(i);
                return;
            }
        }
        //即将开始的也没有,就显示已结束的
        for (int i = 0; i < list.size(); i++) {
            // Used only when no session is ongoing or upcoming; it picks the first ended session
            // and gives it type 1.
            if(AppConfig.isBefore(list.get(i).endTime, AppConfig.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"))){
                strQid = list.get(i).qid;
                adapter.notifyDataSetChanged();
                listLoadData(list.get(i).title, 1d, list.get(i).qid);
                hlv_seckill_time.scrollToItem(i);
                return;
            }
        }
    }
    /**
     * Starts the session request; the result comes back in MNewQuickShopping. Called from create
     * and whenever the countdown stops.
     */
    public void loaddata(){
        apiMNewQuickShopping = new NewQuickShoppingApi();
        apiMNewQuickShopping.execute(getContext(), this, "MNewQuickShopping");
    }

    private NewQuickShoppingApi apiMNewQuickShopping;
    /**
     * The header is set first, then the list's data format and its request (qid plus type code).
     * reload comes last so the fetch uses the new session and not the previous one.
     */
    public void listLoadData(String title,Double type,String qid) {
        setCommenInfo(type);
        mPageListView.setDataFormat(new QiangGouProvider(type,title,qid));
        mPageListView.setApiUpdate(ProtoFactory.createQuickShoppingListRequest().set(qid, type));
        mPageListView.reload();
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout layout = new Headlayout(context);
        actionBar.addView(layout);
        layout.bindBackListener(getActivity());
        layout.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
        layout.setTitle("抢购");
    }

    /**
     * Compares the boxed code by value. Codes other than 1, 2 and 3 leave the header as it was.
     * Every branch shows both header parts and the same slogan; only the right-hand text changes.
     */
    public void setCommenInfo(Double type) {
        if (type == 1) {
            tv_info_left.setText(XIAN_SHI_XIAN_LIANG);
            ll_display.setVisibility(View.VISIBLE);
            ll_time.setVisibility(View.VISIBLE);
            tv_info_right.setText(JIE_SHU_H);
        } else if (type == 2) {
            ll_display.setVisibility(View.VISIBLE);
            tv_info_left.setText(XIAN_SHI_XIAN_LIANG);
            ll_time.setVisibility(View.VISIBLE);
            tv_info_right.setText(JIE_SHU);
        } else if (type == 3) {
            tv_info_left.setText(XIAN_SHI_XIAN_LIANG);
            ll_display.setVisibility(View.VISIBLE);
            ll_time.setVisibility(View.VISIBLE);
            tv_info_right.setText(KAI_SHI);
        }
    }

    /**
     * Inner class, so getView reads the fragment's strQid and resources directly.
     */
    public class SeckillAdapter extends BaseAdapter {
        private Context context;
        private List<MNewQuickShopping> items;

        public SeckillAdapter(Context context, List<MNewQuickShopping> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused, so every field, including background and state, is set
            // again on each call.
            if (convertView == null) {
                convertView = View.inflate(this.context, R.layout.item_seckill, null);
            }
            TextView title = (TextView) convertView.findViewById(R.id.tv_content);
            TextView state = (TextView) convertView.findViewById(R.id.tv_content1);
            LinearLayout ll_container = (LinearLayout) convertView.findViewById(R.id.ll_container);
            // State label from the same begin/end test as the click handler: ongoing, ended, or
            // about to start.
            if (AppConfig.isBefore(items.get(position).beginTime, AppConfig.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"))
                    && AppConfig.isBefore(AppConfig.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"), items.get(position).endTime))
            {
                state.setText("抢购中");

            } else {
                if (AppConfig.isBefore(items.get(position).endTime, AppConfig.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"))) {
                    state.setText("已结束");
                } else {
                    state.setText("即将开始");
                }
            }
            // Only the row whose qid equals strQid gets the highlight colour; all others are reset
            // to white so a recycled row doesn't keep an old highlight.
            if (strQid != null && strQid.equals(items.get(position).qid)) {
                ll_container.setBackgroundColor(getResources().getColor(com.daltetia.ouyu.R.color._A));
            } else {
                ll_container.setBackgroundColor(getResources().getColor(R.color.bg_white));
            }
            title.setText(items.get(position).title);
            return convertView;
        }
    }
    @Override
    public void disposeMsg(int event, Object msg) {
        // Only event 123 is handled; its message is a numeric string that is passed to
        // updateStartOrEndTime.
        switch (event){
            case 123:
                updateStartOrEndTime((String) msg);
                break;
        }
    }
    /**
     * Starts the countdown with the absolute value of the parsed number, so "-90" and "90" both
     * give 90. A string that isn't a whole number makes Integer.valueOf throw
     * NumberFormatException.
     */
    public void updateStartOrEndTime(String time) {
        if(Integer.valueOf(time)<0){
            mRushBuyCountDownTimerView.startCountDown(0-Integer.valueOf(time));
        }else {
            mRushBuyCountDownTimerView.startCountDown(Integer.valueOf(time));
        }
    }
}
