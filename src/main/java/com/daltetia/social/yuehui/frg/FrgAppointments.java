/*
 * Shows a searchable list of dates and gives access to the release, filter and my-dates screens.
 * create inflates the layout, wires the views and calls loaddata, which sets the current sex,
 * content and time filters on one SocialDateSearchApi, gives it and a DateListLoader to the paged
 * list, and reloads it. The title bar's right button opens PopupMenuFrg. Its filter entry starts
 * FrgScreenAppointments with request code 10 and the stored filter positions. onActivityResult
 * reads the returned extras back into those fields and calls loaddata again, so the filter state
 * lives on this fragment between the two screens.
 */
package com.daltetia.social.yuehui.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.SocialDateSearchApi;
import com.daltetia.social.yuehui.DateConstants;
import com.daltetia.social.yuehui.R;
import com.daltetia.social.yuehui.loader.DateListLoader;
import com.daltetia.social.yuehui.dialog.MDialogFragment;

public class FrgAppointments extends BaseFrg {
    public MPageListView listview;
    /**
     * A single API object serves the whole fragment life; loaddata only sets new params on it
     * before each reload.
     */
    private SocialDateSearchApi apiSSocialDateSearch = ProtoFactory.createSocialDateSearchApi();
    /**
     * -1 is both the start value and the default used in onActivityResult when the 'sex' extra is
     * absent; it is sent unchanged as the first search param.
     */
    private double sex = -1;
    private String content = "";
    private String time = "";
    /**
     * Indexes into DateConstants.activityOptions and dateRangeOptions, sent to the filter screen
     * as the 'content' and 'time' extras; 0 means no filter and maps to an empty string.
     */
    private int contentPosition = 0;
    private int timePosition = 0;

    public ImageButton btn_release_appointment;
    private TextView release_appointment;
    private TextView screen_appointment;
    private TextView my_appointment;
    private TextView cancel;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_appointments);
        initView();
        loaddata();
    }

    private void initView() {
        listview = (MPageListView) findViewById(R.id.listview);
        btn_release_appointment = (ImageButton) findViewById(R.id.btn_release_appointment);
        btn_release_appointment.setOnClickListener(this);

        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_window, null);
        release_appointment = (TextView) popupView.findViewById(R.id.release_appointment);
        screen_appointment = (TextView) popupView.findViewById(R.id.screen_appointment);
        my_appointment = (TextView) popupView.findViewById(R.id.my_appointment);
        cancel = (TextView) popupView.findViewById(R.id.cancel);

        release_appointment.setOnClickListener(this);
        screen_appointment.setOnClickListener(this);
        my_appointment.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }

    public void loaddata() {
        // Only the first three params change between searches; the last three are always null,
        // null and an empty string.
        apiSSocialDateSearch.setParams(sex, content, time, null, null, "");
        listview.setApiUpdate(apiSSocialDateSearch);
        listview.setDataFormat(new DateListLoader());
        // API and loader are both set before reload, so the reload uses the new filter values.
        listview.reload();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent i) {
        // Without an Intent the method returns before the switch, so the filters and the list stay
        // as they were.
        if (i == null)
            return;
        switch (requestCode) {
            // 10 is the request code PopupMenuFrg passes when it starts the filter screen;
            // resultCode is not checked, so any non-null Intent here reruns the search.
            case 10:
                sex = i.getIntExtra("sex", -1);
                contentPosition = i.getIntExtra("content", 0);
                timePosition = i.getIntExtra("time", 0);
                // Example: contentPosition 0 gives content "" while 3 gives activityOptions[3];
                // time is mapped the same way from dateRangeOptions.
                content = contentPosition == 0 ? "" : DateConstants.activityOptions[contentPosition];
                time = timePosition == 0 ? "" : DateConstants.dateRangeOptions[timePosition];
                loaddata();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Views are matched by identity against the stored button reference; other views reaching
        // this listener do nothing.
        if (v == btn_release_appointment) {
            ActivityLauncher.startActivity(getContext(), FrgReleaseAppointment.class, TitleAct.class);
        }
    }

    @Override
    public void setActionBar(ActionBar mActionBar, Context mContext) {
        super.setActionBar(mActionBar, mContext);
        headlayout.setTitle("约会");
        headlayout.setRightBacgroud(R.drawable.yh_bt_gengduo_n);
        headlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new PopupMenuFrg, passes this fragment as owner and shows it
                // at the bottom through the child fragment manager.
                new FrgAppointments.PopupMenuFrg().owner(FrgAppointments.this).setGravity(Gravity.BOTTOM).showDialog(getChildFragmentManager(), null);
            }
        });
    }

    /**
     * Bottom menu with four entries: the first three each start a screen and then close the
     * dialog, cancel only closes it.
     */
    public static class PopupMenuFrg extends MDialogFragment implements View.OnClickListener {
        private FrgAppointments owner; // static: the support library adds no fragment of a non-static class; owner is the screen that shows it

        /**
         * Returns this so the call can chain into setGravity and showDialog.
         */
        PopupMenuFrg owner(FrgAppointments owner) {
            this.owner = owner;
            return this;
        }
        private TextView releaseButton;
        private TextView screenButton;
        private TextView myAppointmentButton;
        private TextView cancelButton;

        @Override
        protected void initData(Bundle savedInstanceState) {
            inflateContent(R.layout.fragment_dialog);
        }

        @Override
        protected void initView2() {
            releaseButton = (TextView) findView(R.id.release_appointment);
            screenButton = (TextView) findView(R.id.screen_appointment);
            myAppointmentButton = (TextView) findView(R.id.my_appointment);
            cancelButton = (TextView) findView(R.id.cancel);
            releaseButton.setOnClickListener(this);
            screenButton.setOnClickListener(this);
            myAppointmentButton.setOnClickListener(this);
            cancelButton.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v == releaseButton) {
                ActivityLauncher.startActivity(getActivity(), FrgReleaseAppointment.class, TitleAct.class);
            } else if (v == screenButton) {
                // owner is set only by owner(), so it is null after Android recreates the dialog;
                // the parent fragment is then the FrgAppointments that showed it through
                // getChildFragmentManager.
                if (owner == null) {
                    owner = (FrgAppointments) getParentFragment();
                }
                // Sends the owner's current sex and list positions as extras under request code
                // 10, the code FrgAppointments.onActivityResult handles.
                ActivityLauncher.startActivityForResult(getActivity(), 10, FrgScreenAppointments.class, TitleAct.class, "sex", owner.sex, "content", owner.contentPosition, "time", owner.timePosition);
            } else if (v == myAppointmentButton) {
                ActivityLauncher.startActivity(getActivity(), FrgMyAppointments.class, TitleAct.class);
            } else if (v != cancelButton) {
                return;
            }
            close();
        }
    }
}
