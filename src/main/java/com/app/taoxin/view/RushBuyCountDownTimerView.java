/*
 * Counts down an HH:MM:SS time shown as six single-digit TextViews. startCountDown splits a total
 * number of seconds into digits via showTime, then start schedules a java.util.Timer that posts a
 * message every second. The Handler then runs tick on the looper of the thread that built the
 * view. tick decrements the seconds-units digit and carries borrows leftward digit by digit. When
 * every digit underflows it shows 00:00:00 and calls stop, which cancels the timer and notifies
 * the listener. The digit fields mirror the views only as of the last showTime, while tick works
 * directly from the TextView texts.
 */
package com.app.taoxin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.R;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("HandlerLeak")
public class RushBuyCountDownTimerView extends LinearLayout {

    private int hourTens;
    private int hourUnits;
    private int minuteTens;
    private int minuteUnits;
    private int secondTens;
    private int secondUnits;
    private TextView hourTensView;
    private TextView hourUnitsView;
    private TextView minuteTensView;
    private TextView minuteUnitsView;
    private TextView secondTensView;
    private TextView secondUnitsView;
    private Timer timer;
    private OnStopListener stopListener;
    private Context context;

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.rushbuy_custom_count_down_timer, this);
        hourTensView = (TextView) view.findViewById(R.id.hourTens);
        hourUnitsView = (TextView) view.findViewById(R.id.hourUnits);
        minuteTensView = (TextView) view.findViewById(R.id.minuteTens);
        minuteUnitsView = (TextView) view.findViewById(R.id.minuteUnits);
        secondTensView = (TextView) view.findViewById(R.id.secondTens);
        secondUnitsView = (TextView) view.findViewById(R.id.secondUnits);
    }

    /**
     * Decrements a tens digit read from the view's text, wrapping from below 0 to 5 (sixty-based)
     * and returning true when a borrow must pass to the next digit.
     */
    private boolean decrementTens(TextView textView) {
        int current = Integer.valueOf(textView.getText().toString());
        current--;
        if (current < 0) {
            textView.setText(5 + "");
            return true;
        } else {
            textView.setText(current + "");
            return false;
        }
    }

    /**
     * Same as decrementTens but wraps to 9, for units digits.
     */
    private boolean decrementUnits(TextView textView) {
        int current = Integer.valueOf(textView.getText().toString());
        current--;
        if (current < 0) {
            textView.setText(9 + "");
            return true;
        } else {
            textView.setText(current + "");
            return false;
        }
    }

    /**
     * Cascading borrow. For example, 01:00:00 becomes 00:59:59: four digits wrap and hourUnits
     * goes from 1 to 0 with no further borrow. At 00:00:00 every digit wraps, and hourTens would
     * become 5, so showTime resets it to zeros before stopping.
     */
    private void tick() {
        if (this.decrementUnits(secondUnitsView)) {
            if (this.decrementTens(secondTensView)) {
                if (this.decrementUnits(minuteUnitsView)) {
                    if (this.decrementTens(minuteTensView)) {
                        if (this.decrementUnits(hourUnitsView)) {
                            if (this.decrementTens(hourTensView)) {
                                showTime(0, 0, 0);
                                stop();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Created without an explicit looper, so it binds to the looper of the thread running the
     * constructor and moves each timer tick off the Timer thread.
     */
    private Handler handler = new Handler() {

        @Override public void handleMessage(Message msg) {
            tick();
        }
    };

    /**
     * Does nothing if a timer is already running. The first tick fires immediately (delay 0), so
     * the display drops one second as soon as it starts.
     */
    public void start() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {

                @Override public void run() {
                    handler.sendEmptyMessage(0);
                }
            }, 0, 1000);
        }
    }

    /**
     * Splits seconds into h/m/s; for example, 3725 gives 1 hour, 2 minutes and 5 seconds. Totals
     * of 216000 or more give hour ≥ 60, and showTime rejects that.
     */
    public void startCountDown(int secondTotal) {
        int hour = secondTotal / 3600;
        int minute = (secondTotal - hour * 3600) / 60;
        int second = secondTotal - hour * 3600 - minute * 60;
        showTime(hour, minute, second);
        start();
    }

    /**
     * Accepts only 0–59 for each part, so hours are capped at 59 as well, and any value out of
     * range throws.
     */
    public void showTime(int hour, int minute, int second) {
        if (hour >= 60 || minute >= 60 || second >= 60 || hour < 0 || minute < 0
            || second < 0) {
            throw new RuntimeException("Time format is error,please check out your code");
        }

        this.hourTens = hour / 10;
        this.hourUnits = hour - this.hourTens * 10;
        this.minuteTens = minute / 10;
        this.minuteUnits = minute - this.minuteTens * 10;
        this.secondTens = second / 10;
        this.secondUnits = second - this.secondTens * 10;

        this.hourTensView.setText(this.hourTens + "");
        this.hourUnitsView.setText(this.hourUnits + "");
        this.minuteTensView.setText(this.minuteTens + "");
        this.minuteUnitsView.setText(this.minuteUnits + "");
        this.secondTensView.setText(this.secondTens + "");
        this.secondUnitsView.setText(this.secondUnits + "");
    }

    /**
     * Notifies the listener only when a timer was actually running. Clearing the field afterwards
     * lets start create a new timer later.
     */
    public void stop() {
        if (timer != null) {
            timer.cancel();
            if (stopListener != null) {
                stopListener.onStop();
            }
            timer = null;
        }
    }

    public void setmOnStopListener(OnStopListener mOnStopListener) {
        this.stopListener = mOnStopListener;
    }

    /**
     * 到时间后调用接口
     */
    public interface OnStopListener {

        void onStop();
    }
}
