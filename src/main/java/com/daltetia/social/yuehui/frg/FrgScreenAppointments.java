/*
 * A filter screen for appointments. It reads a sex value and two option indexes from the launching
 * intent, shows them, and lets the user change sex with three mutually exclusive buttons and the
 * other two with picker dialogs. The 完成 button returns all three values to the caller with result
 * code 10 and closes the screen. Picker results come back through dialogCallback, keyed by the id
 * used to open each picker.
 */
package com.daltetia.social.yuehui.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mdx.framework.widget.ActionBar;
import com.daltetia.social.yuehui.DateConstants;
import com.daltetia.social.yuehui.R;
import com.daltetia.social.yuehui.dialog.DialogCallback;
import com.daltetia.social.yuehui.dialog.PickerDialogFragment;

public class FrgScreenAppointments extends BaseFrg implements DialogCallback {
    /**
     * -1 means all, 0 female, 1 male, matching the buttons that selectSexBtn highlights.
     */
    private int sex;
    /**
     * Index into DateConstants.activityOptions. It must be in range, because initView reads that
     * array with it directly.
     */
    private int contentPosition;
    /**
     * Index into DateConstants.dateRangeOptions, under the same range rule as contentPosition.
     */
    private int timePosition;
    public FrameLayout flayout_female, flayout_male, flayout_all;
    public TextView tv_female, tv_male, tv_all, tv_content, tv_time;
    public RelativeLayout rlayout_content, rlayout_time;

    @Override
    protected void create(Bundle paramBundle) {
        setContentView(R.layout.frg_screen_appointments);

        // sex arrives as an int extra, or as a double extra that is cast. Missing means -1. -1 is
        // all, 0 female, 1 male; any other value selects no button.
        sex = getActivity().getIntent().getIntExtra("sex",
                (int) getActivity().getIntent().getDoubleExtra("sex", -1));
        // A missing extra defaults to 0, the first option in each list.
        contentPosition = getActivity().getIntent().getIntExtra("content", 0);
        timePosition = getActivity().getIntent().getIntExtra("time", 0);

        initView();
        loaddata();
    }

    private void initView() {
        flayout_female = (FrameLayout) findViewById(R.id.flayout_female);
        tv_female = (TextView) findViewById(R.id.tv_female);
        flayout_male = (FrameLayout) findViewById(R.id.flayout_male);
        tv_male = (TextView) findViewById(R.id.tv_male);
        flayout_all = (FrameLayout) findViewById(R.id.flayout_all);
        tv_all = (TextView) findViewById(R.id.tv_all);
        rlayout_content = (RelativeLayout) findViewById(R.id.rlayout_content);
        tv_content = (TextView) findViewById(R.id.tv_content);
        rlayout_time = (RelativeLayout) findViewById(R.id.rlayout_time);
        tv_time = (TextView) findViewById(R.id.tv_time);

        flayout_all.setOnClickListener(this);
        flayout_female.setOnClickListener(this);
        flayout_male.setOnClickListener(this);
        rlayout_content.setOnClickListener(this);
        rlayout_time.setOnClickListener(this);

        // For a sex value with no matching case, that value is also returned on 完成 unless a button
        // is tapped first.
        switch (sex) {
            case -1:
                selectSexBtn(flayout_all);
                break;
            case 0:
                selectSexBtn(flayout_female);
                break;
            case 1:
                selectSexBtn(flayout_male);
                break;
        }

        tv_content.setText(DateConstants.activityOptions[contentPosition]);
        tv_time.setText(DateConstants.dateRangeOptions[timePosition]);
    }

    /**
     * Marks both the frame and its label of the chosen button as selected and clears the other
     * two, so exactly one stays highlighted. A view that is not one of the three changes nothing.
     */
    private void selectSexBtn(View v) {
        if (v == flayout_female) {
            sex = 0;
            flayout_female.setSelected(true);
            tv_female.setSelected(true);
            flayout_male.setSelected(false);
            tv_male.setSelected(false);
            flayout_all.setSelected(false);
            tv_all.setSelected(false);
        } else if (v == flayout_male) {
            sex = 1;
            flayout_male.setSelected(true);
            tv_male.setSelected(true);
            flayout_female.setSelected(false);
            tv_female.setSelected(false);
            flayout_all.setSelected(false);
            tv_all.setSelected(false);
        } else if (v == flayout_all) {
            sex = -1;
            flayout_all.setSelected(true);
            tv_all.setSelected(true);
            flayout_female.setSelected(false);
            tv_female.setSelected(false);
            flayout_male.setSelected(false);
            tv_male.setSelected(false);
        }
    }

    public void loaddata() {
    }

    @Override
    public void onClick(View v) {
        // Picker modes 2 and 3 open at the current index; their results come back as the matching
        // cases in dialogCallback.
        if (v == rlayout_content) {
            PickerDialogFragment frag = new PickerDialogFragment(2, contentPosition);
            frag.setGravity(Gravity.BOTTOM).showDialog(getChildFragmentManager(), null);
        } else if (v == rlayout_time) {
            PickerDialogFragment frag = new PickerDialogFragment(3, timePosition);
            frag.setGravity(Gravity.BOTTOM).showDialog(getChildFragmentManager(), null);
        } else {
            // Only the three sex frames also send clicks here, so any remaining view is one of
            // them.
            selectSexBtn(v);
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        headlayout.setTitle("筛选");
        headlayout.setRText("完成");
        headlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // The three values are returned under the same keys they were read from, so the
                // caller can relaunch this screen with them.
                i.putExtra("sex", sex);
                i.putExtra("content", contentPosition);
                i.putExtra("time", timePosition);
                // Result code 10 tells the caller a filter was chosen.
                getActivity().setResult(10, i);
                finish();
            }
        });
    }

    @Override
    public void dialogCallback(int id, Object... params) {
        switch (id) {
            case 2:
                // params[0] is the new index and params[1] the label to show; the same index
                // preselects the picker next time.
                contentPosition = (int) params[0];
                tv_content.setText((String) params[1]);
                break;
            case 3:
                timePosition = (int) params[0];
                tv_time.setText((String) params[1]);
                break;

        }
    }
}
