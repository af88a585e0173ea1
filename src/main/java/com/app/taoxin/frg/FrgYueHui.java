/*
 * Builds a dating list screen: a paged search result filtered by sex, content and time, with a
 * focus banner as the list header. The right action-bar button opens AppointmentDialog as a bottom
 * sheet, whose options lead to the release, screening and own-dates screens. Screening is started
 * with request code 10, and onActivityResult turns the returned positions into filter strings
 * before reloading. The filter fields are shared: the dialog reads them through its owner to pass
 * the current choice along. Unqualified R in this file resolves to com.daltetia.ouyu.R through the
 * import.
 */
package com.app.taoxin.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.taoxin.item.FocusBannerHolder2;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.SocialDateSearchApi;
import com.daltetia.fx.proto.MFocusList;
import com.daltetia.ouyu.R;
import com.daltetia.social.shaiyishai.frg.MDialogFragment;
import com.daltetia.social.yuehui.DateConstants;
import com.daltetia.social.yuehui.loader.DateListLoader;
import com.daltetia.social.yuehui.frg.FrgMyAppointments;
import com.daltetia.social.yuehui.frg.FrgReleaseAppointment;
import com.daltetia.social.yuehui.frg.FrgScreenAppointments;

import java.util.HashMap;

public class FrgYueHui extends BaseFrg {

    public MPageListView listview;
    //筛选条件定义
    private double sex = -1;//默认为全部
    /**
     * Empty means no filter. It is derived from contentPosition: position 0 gives "".
     */
    private String content = "";//默认为全部
    private String time = "";//默认为全部
    /**
     * Indexes DateConstants.activityOptions, with 0 meaning all. timePosition does the same for
     * dateRangeOptions.
     */
    private int contentPosition = 0;//默认为全部
    private int timePosition = 0;//默认为全部
    public ImageButton btn_release_appointment;
    private TextView my_appointment;//我的约会
    private TextView screen_appointment;//筛选约会
    private TextView release_appointment;//发布约会
    private TextView cancel;//取消

    /**
     * 轮播条的view
     */
    private View view_top;

    /**
     * A single request object is reused; loaddata resets its parameters before each reload.
     */
    private SocialDateSearchApi apiSSocialDateSearch = ProtoFactory.createSocialDateSearchApi();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(com.daltetia.psocial.R.layout.frg_appointments);

        initView();
        loaddata();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        actionBar.setTitle("约会");

        TextView textView = new TextView(getContext());
        textView.setBackgroundResource(com.daltetia.psocial.R.drawable.yh_bt_gengduo_n);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing through getChildFragmentManager makes this fragment the dialog's parent
                // fragment, which the dialog falls back on when owner is null.
                new AppointmentDialog().owner(FrgYueHui.this).setGravity(Gravity.BOTTOM).showDialog(getChildFragmentManager(), null);
            }
        });
        // R.color.A is resolved from com.daltetia.ouyu.R.
        actionBar.setBackgroundColor(getResources().getColor(R.color.A));
        actionBar.addRightView(textView);
    }

    private void initView() {
        listview = (MPageListView) findViewById(R.id.listview);
        btn_release_appointment = (ImageButton) findViewById(com.daltetia.psocial.R.id.btn_release_appointment);
        btn_release_appointment.setOnClickListener(this);

        // 加载布局文件（popup_window）
        View view = LayoutInflater.from(getContext()).inflate(com.daltetia.psocial.R.layout.popup_window, null);
        release_appointment = (TextView) view.findViewById(com.daltetia.psocial.R.id.release_appointment);
        screen_appointment = (TextView) view.findViewById(com.daltetia.psocial.R.id.screen_appointment);
        my_appointment = (TextView) view.findViewById(com.daltetia.psocial.R.id.my_appointment);
        cancel = (TextView) view.findViewById(R.id.cancel);

        release_appointment.setOnClickListener(this);
        screen_appointment.setOnClickListener(this);
        my_appointment.setOnClickListener(this);
        cancel.setOnClickListener(this);

        //轮播
        view_top = FocusBannerHolder2.create(getContext(), null);
        listview.addHeaderView(view_top);
    }

    public void loaddata() {
        // The first three arguments carry the current filters; the remaining ones are fixed.
        apiSSocialDateSearch.set(sex, content, time, null, null, "");
        // The request and the row format are set before reload, so the first page is fetched with
        // the current filters.
        listview.setApiUpdate(apiSSocialDateSearch);//设置第一次加载
        listview.setDataFormat(new DateListLoader());
        listview.reload();
        // The reply arrives in SSocialFocusList; 16d is passed as a request argument.
        ProtoFactory.getSocialFocusApi().execute(getContext(), this, "SSocialFocusList", 16d);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.daltetia.psocial.R.id.btn_release_appointment) {
            ActivityLauncher.startActivity(getContext(), FrgReleaseAppointment.class, TitleAct.class);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Coming back without result data leaves the filters unchanged and skips the reload.
        if (data == null) return;
        switch (requestCode) {
            // 10 is the request code the dialog uses when it starts the screening screen.
            case 10:

                this.sex = data.getIntExtra("sex", -1);
                this.contentPosition = data.getIntExtra("content", 0);
                this.timePosition = data.getIntExtra("time", 0);

                // For example, contentPosition 2 gives activityOptions[2]. Position 0 clears the
                // filter to "".
                this.content = contentPosition == 0 ? "" : DateConstants.activityOptions[contentPosition];
                this.time = timePosition == 0 ? "" : DateConstants.dateRangeOptions[timePosition];

                // Reloads from page one with the new filters.
                loaddata();
                break;
            default:
                break;
        }

    }

    public void SSocialFocusList(ApiResult data) {
        MFocusList ret = (MFocusList) data.getData();
        FocusBannerHolder2 ivh = (FocusBannerHolder2) view_top.getTag();
        // Binds the returned focus list into the banner holder stored on the header's tag.
        ivh.bind(ret);

    }

    /**
     * 搜索条件弹出框
     */
    @SuppressLint("ValidFragment")
    public static class AppointmentDialog extends MDialogFragment implements View.OnClickListener {
        private FrgYueHui owner; // static: the support library adds no fragment of a non-static class; owner is the screen that shows it

        /**
         * Returns this so the caller can chain setGravity and showDialog.
         */
        AppointmentDialog owner(FrgYueHui owner) {
            this.owner = owner;
            return this;
        }

        private TextView releaseTextView;//发布约会
        private TextView screenTextView;//筛选约会
        private TextView myTextView;//我的约会
        private TextView cancelTextView;//取消

        @Override
        protected void initContent(Bundle savedInstanceState) {
            inflateContent(com.daltetia.psocial.R.layout.fragment_dialog);
        }

        @Override
        protected void bindViews() {
            releaseTextView = (TextView) findView(com.daltetia.psocial.R.id.release_appointment);
            screenTextView = (TextView) findView(com.daltetia.psocial.R.id.screen_appointment);
            myTextView = (TextView) findView(com.daltetia.psocial.R.id.my_appointment);
            cancelTextView = (TextView) findView(R.id.cancel);

            releaseTextView.setOnClickListener(this);
            screenTextView.setOnClickListener(this);
            myTextView.setOnClickListener(this);
            cancelTextView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == com.daltetia.psocial.R.id.release_appointment) {
                ActivityLauncher.startActivity(getActivity(), FrgReleaseAppointment.class, TitleAct.class);
            } else if (v.getId() == com.daltetia.psocial.R.id.screen_appointment) {
                // owner is a plain field, so a recreated dialog has it null. In that case the
                // parent fragment from getChildFragmentManager supplies it.
                if (owner == null) owner = (FrgYueHui) getParentFragment();
                // The anonymous HashMap passes the current sex and positions to the screening
                // screen under request code 10. That code is matched in
                // FrgYueHui.onActivityResult.
                ActivityLauncher.startActivityForResult(getActivity(), 10, FrgScreenAppointments.class, TitleAct.class, new HashMap<String, Object>() {
                    {
                        put("sex", owner.sex);
                        put("content", owner.contentPosition);
                        put("time", owner.timePosition);
                    }
                });
            } else if (v.getId() == com.daltetia.psocial.R.id.my_appointment) {
                ActivityLauncher.startActivity(getActivity(), FrgMyAppointments.class, TitleAct.class);
                // This branch returns without close, so the dialog stays open. Release and screen
                // fall through to close, cancel closes it, and any other id returns.
                return;
            } else if (v.getId() != R.id.cancel) {
                return;
            }
            close();
        }
    }

}
