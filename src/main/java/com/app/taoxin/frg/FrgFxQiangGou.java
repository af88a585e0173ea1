/*
 * Flash-sale screen that loads the banner focus list and the sale schedule together. The schedule
 * reply fills the horizontal list of time slots, loads goods for the first slot and starts a
 * one-second Timer whose ticks go through the handler into countDown. countDown decrements
 * time_seconds and asks for the schedule again when the current session starts or ends, and the
 * new reply resets the times. tag_time is shared between the slot click listener and the adapter
 * so the tapped slot is highlighted. onDestroy cancels the Timer and clears queued ticks.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter.FocusBannerAdapter;
import com.app.taoxin.provider.MiniGoodsStripProvider;
import com.app.taoxin.view.Headlayout;
import com.app.taoxin.view.RushBuyCountDownTimerView;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.HorizontalListView;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.banner.CirleCurr;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.fx.proto.MQuickShopping;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.QuickGoodsListApi;
import com.daltetia.psocial.R;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FrgFxQiangGou extends BaseFrg {

    public RushBuyCountDownTimerView timerView;
    public HorizontalListView hlv_seckill_time;
    public MPageListView mMPageListView;
    public CirleCurr mCirleCurr;
    public TextView tv_zhuangtai;
    public TextView tv_state;

    /**
     * Index of the highlighted slot, written by the click listener and read by
     * SeckillTimeAdapter.getView.
     */
    private int tag_time = 0;
    /**
     * Created only on the first non-empty schedule; later replies reuse it, so ticks never double
     * up.
     */
    private Timer timer;
    /**
     * Positive means seconds until the first slot starts; negative means seconds since it started.
     * -1 until a reply arrives, then lowered by one each tick.
     */
    private int time_seconds = -1;
    /**
     * Session length in minutes from the latest schedule reply.
     */
    private int time_min = -1;
    /**
     * Makes the first drop below zero trigger only one schedule request.
     */
    private boolean isbegin = true;

    /**
     * Timer ticks arrive on the Timer's own thread; posting an empty message here runs countDown
     * on the thread that created the fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            countDown();
        }
    };

    @Override
    protected void create(Bundle arg0) {
        this.setContentView(R.layout.frg_fx_qiang_gou);
        initView();
        loaddata();
    }

    private void initView() {
        hlv_seckill_time = (HorizontalListView) findViewById(R.id.hlv_seckill_time);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        tv_zhuangtai = (TextView) findViewById(R.id.tv_zhuangtai);
        tv_state = (TextView) findViewById(R.id.tv_state);
        timerView = (RushBuyCountDownTimerView) findViewById(R.id.timerView);
        mCirleCurr = (CirleCurr) findViewById(R.id.mCirleCurr);
    }

    /**
     * 把秒数拆成时、分、秒并启动倒计时
     */
    private void seckill(int seconds) {
        // Example: 3725 seconds gives hours 1, rest 125, minutes 2, seconds 5.
        int hours = seconds / 3600;
        int rest = seconds - hours * 3600;
        int minutes = rest / 60;
        timerView.showTime(hours, minutes, rest - minutes * 60);
        timerView.start();
    }

    /**
     * The banner is only bound when the list is present and the code is 0.
     */
    public void Focus(MFocusList minfo, ApiResult result) {
        if (minfo != null && result.getCode() == 0) {
            mCirleCurr.setAdapter(new FocusBannerAdapter(getContext(), minfo.focus));
        }
    }

    /**
     * title holds slot hours as strings; they are parsed as integers below and shown with ":00" by
     * the adapter.
     */
    public void QuickShopping(final MQuickShopping mQuickShopping, ApiResult result) {
        if (mQuickShopping != null && result.getCode() == 0) {
            final SeckillTimeAdapter adapter = new SeckillTimeAdapter(getContext(), mQuickShopping.title);
            hlv_seckill_time.setAdapter(adapter);
            if (mQuickShopping.title.size() > 0) {
                getQuickGoods(mQuickShopping.title.get(0));
                // time_min is stored before the timer starts so countDown never sees the stale -1
                // on a later reply.
                time_min = mQuickShopping.minutes;
                if (timer == null) {
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            handler.sendEmptyMessage(0);

                        }
                    }, 0, 1000);
                }
                time_seconds = mQuickShopping.seconds;
                // seckillRunning is true when the first slot has started or starts now (seconds of
                // 0 or below).
                AppConfig.seckillRunning = time_seconds <= 0 ? true : false;
                // Positive seconds count down to the start; negative ones count down the rest of
                // the session, e.g. minutes 60 and seconds -900 gives 2700 s, shown as 0:45:00. At
                // exactly 0 neither branch runs and the labels are left unchanged.
                if (mQuickShopping.seconds > 0) {
                    seckill(mQuickShopping.seconds);
                    tv_zhuangtai.setText("即将开始");
                    tv_zhuangtai.setBackgroundColor(getActivity().getResources().getColor(R.color.F8));
                    tv_state.setText("距离本场开始");
                } else if (mQuickShopping.seconds < 0) {
                    seckill(mQuickShopping.minutes * 60 + mQuickShopping.seconds);
                    tv_zhuangtai.setText("抢购中");
                    tv_zhuangtai.setBackgroundColor(getActivity().getResources().getColor(R.color.Fa));
                    tv_state.setText("距离本场结束");
                }
                hlv_seckill_time.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String time = (String) hlv_seckill_time.getAdapter().getItem(position);
                        tag_time = position;
                        adapter.notifyDataSetChanged();
                        // The first slot uses the live time_seconds, already lowered by the ticks,
                        // rather than the reply's values.
                        if (position == 0) {
                            if (time_seconds > 0) {
                                seckill(time_seconds);
                                tv_zhuangtai.setText("即将开始");
                                tv_zhuangtai.setBackgroundColor(getActivity().getResources().getColor(R.color.F8));
                                tv_state.setText("距离本场开始");
                                AppConfig.seckillRunning = false;
                            } else {
                                seckill(mQuickShopping.minutes * 60 + time_seconds);
                                tv_zhuangtai.setText("抢购中");
                                tv_zhuangtai.setBackgroundColor(getActivity().getResources().getColor(R.color.F3));
                                tv_state.setText("距离本场结束");
                                AppConfig.seckillRunning = true;

                            }
                        } else {
                            AppConfig.seckillRunning = false;
                            if (time_seconds > 0) {
                                // For a later slot the wait is the hour gap plus the time to the
                                // first start, e.g. first "10", chosen "14", time_seconds 600
                                // gives 4*3600+600 = 15000 s.
                                seckill(Math.abs((Integer.parseInt(time) - Integer.parseInt(mQuickShopping.title.get(0))) * 3600+Math.abs(time_seconds)));
                            } else {
                                // If the first slot has already started the elapsed time is taken
                                // off instead, e.g. time_seconds -900 gives 14400-900 = 13500 s.
                                seckill(Math.abs((Integer.parseInt(time) - Integer.parseInt(mQuickShopping.title.get(0))) * 3600-Math.abs(time_seconds)));
                            }
                            tv_zhuangtai.setText("即将开始");
                            tv_zhuangtai.setBackgroundColor(getActivity().getResources().getColor(R.color.F8));
                            tv_state.setText("距离本场开始");
                        }

                        // Goods always reload for the tapped slot's hour, whichever branch ran
                        // above.
                        getQuickGoods(time);
                    }
                });
            } else {
                // With no slots the countdown shows zeros, and no timer is started and no goods
                // are loaded.
                seckill(0);
            }
        }
    }

    /**
     * Replaces both the provider and the API on every call, then reloads, so the previous slot's
     * goods are discarded.
     */
    private void getQuickGoods(String time) {
        QuickGoodsListApi api = ProtoFactory.createQuickGoodsListApi();
        api.withType(time);
        mMPageListView.setDataFormat(new MiniGoodsStripProvider());
        mMPageListView.setApiUpdate(api);
        mMPageListView.reload();
    }

    private void getQuickShopping() {
        ProtoFactory.createQuickShoppingApi().send(getActivity(), this, "QuickShopping");
    }


    /**
     * Two independent requests; their replies arrive in Focus and QuickShopping by name, in either
     * order.
     */
    public void loaddata() {
        ProtoFactory.createFocusList().send(getActivity(), this,
                "Focus");
        getQuickShopping();
    }


    /**
     * Uses the list it is given as is, and reads the outer tag_time, so notifyDataSetChanged after
     * a tap recolours the slots.
     */
    public class SeckillTimeAdapter extends BaseAdapter {
        private List<String> times;
        private Context context;


        public SeckillTimeAdapter(Context ctx, List<String> list) {
            this.context = ctx;
            this.times = list;
        }

        @Override
        public int getCount() {
            return times.size();
        }

        @Override
        public Object getItem(int position) {
            return times.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows are reused; only text and colours are reset below.
            if (convertView == null) {
                convertView = View.inflate(context,
                        R.layout.fx_frg_qianggou_time_item, null);
            }
            TextView tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            ImageView iv_background = (ImageView) convertView.findViewById(R.id.iv_background);
            tv_time.setText(times.get(position) + ":00场");
            // Every row is coloured on each bind, so a recycled row never keeps a stale highlight.
            if (tag_time == position) {
                iv_background.setBackgroundColor(context.getResources().getColor(R.color.Fa));
                tv_time.setTextColor(context.getResources().getColor(R.color.Ea));
            } else {
                iv_background.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                tv_time.setTextColor(context.getResources().getColor(R.color.E3));
            }
            return convertView;
        }
    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // Builds its own header and adds it to the action bar instead of calling the base setup.
        Headlayout headlayout = new Headlayout(getContext());
        actionBar.addView(headlayout);
        headlayout.bindBackListener(getActivity());
        headlayout.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
        headlayout.setTitle("抢购");
    }

    /**
     * 定时
     */
    private void countDown() {
        // Once the count passes below zero, the first tick asks for the schedule again because the
        // session has begun.
        time_seconds -= 1;
        if (time_seconds < 0) {
            if (isbegin) {
                getQuickShopping();
                isbegin = false;
            }
            // The session ends when the elapsed time reaches its length, e.g. with time_min 60
            // this fires at time_seconds -3600 and fetches the next schedule.
            if (time_min * 60 - Math.abs(time_seconds) == 0) {
                getQuickShopping();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Stops the ticks and drops queued messages, so countDown cannot run after the fragment is
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
