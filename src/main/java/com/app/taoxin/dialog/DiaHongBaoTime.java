/*
 * Lets the user pick one of the three most recent years on a vertical wheel and reports the pick
 * through an optional TimeSelectListener when OK is pressed. Cancel, or a touch outside, just
 * closes the dialog. The year list is built in create and the wheel's adapter is fed from that
 * same list, so a wheel index maps directly back to a year string.
 */
package com.app.taoxin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mdx.framework.prompt.MDialog;
import com.mdx.framework.widget.spinnerwheel.WheelVerticalView;
import com.mdx.framework.widget.spinnerwheel.adapters.ArrayWheelAdapter;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DiaHongBaoTime extends MDialog {
    public Button btn_cancel, btn_ok;
    public WheelVerticalView mWheelVerticalView;
    /**
     * Holds the years oldest first; filled in create.
     */
    private List<String> times;
    TimeSelectListener onClickListener;

    public interface TimeSelectListener {
        void onTimeSelected(String time);
    }

    public DiaHongBaoTime(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
    }

    public DiaHongBaoTime(Context context, int style) {
        super(context, style);
    }

    public DiaHongBaoTime(Context context) {
        super(context, R.style.MDialog);
    }

    private void findVMethod() {
        btn_cancel = (Button) findViewById(R.id.btn_cancel);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        mWheelVerticalView = (WheelVerticalView) findViewById(R.id.mWheelVerticalView);
    }

    final void onCancelClick(View v) {
        dismiss();
    }

    final void onOkClick(View v) {
        if (onClickListener != null)
            onClickListener.onTimeSelected(times.get(mWheelVerticalView.getCurrentItem()));
        dismiss();
    }

    /**
     * The listener is optional: with none set, OK only dismisses the dialog.
     */
    public void setOnClickListener(TimeSelectListener listener) {
        onClickListener = listener;
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.dia_hongbao_time);
        findVMethod();
        setCanceledOnTouchOutside(true);
        Calendar calendar = Calendar.getInstance();
        // 获取当前的年份
        int yearInt = calendar.get(Calendar.YEAR);
        times = new ArrayList<String>();
        // For a current year N the entries are N-2, N-1 and N, stored as plain strings.
        times.add((yearInt - 2) + "");
        times.add((yearInt - 1) + "");
        times.add((yearInt) + "");
        ArrayWheelAdapter<Object> mAdapter = new ArrayWheelAdapter<Object>(getContext(), times.toArray());
        mAdapter.setItemResource(R.layout.forum_select_forum);
        // The item text view id comes from a different R class than the item layout does.
        mAdapter.setItemTextResource(com.daltetia.ouyu.R.id.text);
        // Index 0 starts the wheel on the oldest year.
        mWheelVerticalView.setCurrentItem(0);
        mWheelVerticalView.setViewAdapter(mAdapter);
        btn_cancel.setOnClickListener(this::onCancelClick);
        btn_ok.setOnClickListener(this::onOkClick);
    }

}
