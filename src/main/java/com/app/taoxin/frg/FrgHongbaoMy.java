/*
 * Lists the user's red packets for one year, under a header that shows yearly totals and toggles
 * between packets received and packets given. findVMethod inflates the header through getHead,
 * turns off pull, writes the current year and wires the year picker. loaddata then requests the
 * yearly report and points the paged list at the received-packet request for the year in tv_year.
 * The toggle handlers swap the list request, the highlight colours and the amount taken from the
 * cached report. Choosing a year resets to the received view and reloads everything. The string
 * passed to the report request's load matches the name of the method that handles its result.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.dialog.DiaHongBaoTime;
import com.app.taoxin.provider.UserRedPacketProvider;
import com.app.taoxin.utils.TextViewUtil;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MUserRedPacketReport;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.UserGiveRedPacketListRequest;
import com.daltetia.fx.proto.request.UserRedPacketListRequest;
import com.daltetia.fx.proto.request.UserRedPacketReportRequest;
import com.daltetia.ouyu.R;

import java.util.Calendar;

public class FrgHongbaoMy extends FrgBaseListview {
    private UserRedPacketListRequest apiMGetUserRedPacketList;
    private UserGiveRedPacketListRequest apiMGetUserGiveRedPacketList;
    private UserRedPacketReportRequest apiMGetUserRedPacketReport;
    /**
     * Holds the last successful report. It stays null until one arrives, which is why the toggle
     * handlers check it before reading amounts.
     */
    MUserRedPacketReport mUserRedPacketReport;

    public MImageView miv_head;
    public TextView tv_nicheng;
    public TextView tv_money;
    public TextView tv_packet_get;
    public TextView tv_packet_get_txt;
    public LinearLayout ll_packet_get;
    public TextView tv_packet_send;
    public TextView tv_packet_send_txt;
    public LinearLayout ll_packet_send;
    public LinearLayout ll_packet;
    public TextView tv_total;
    public TextView tv_good;
    public TextView tv_year;
    public LinearLayout ll_year;

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
    }

    @Override
    protected void findVMethod() {
        super.findVMethod();
        // getHead must run before tv_year or ll_year are touched, because those fields are
        // assigned only inside it.
        mMPageListView.addHeaderView(getHead());
        mMPageListView.setCanPull(false);
        //当前年份
        Calendar cal = Calendar.getInstance();
        // The year text carries the "年" suffix, and loaddata and the toggle handlers pass this
        // trimmed text, suffix included, to every request.
        tv_year.setText(cal.get(Calendar.YEAR) + "年");

        ll_year.setOnClickListener(this::onTimeClick);//日期点击事件
    }

    public View getHead() {
        // The header is inflated with no parent, so its child views are looked up on this view
        // rather than on the fragment's layout.
        View localView = View.inflate(getContext(), R.layout.item_hongbao_head, null);
        tv_year = (TextView) localView.findViewById(R.id.tv_year);
        ll_year = (LinearLayout) localView.findViewById(R.id.ll_year);
        miv_head = (MImageView) localView.findViewById(R.id.miv_head);
        tv_nicheng = (TextView) localView.findViewById(R.id.tv_nicheng);
        tv_money = (TextView) localView.findViewById(R.id.tv_money);
        tv_packet_get = (TextView) localView.findViewById(R.id.tv_packet_get);
        tv_packet_get_txt = (TextView) localView.findViewById(R.id.tv_packet_get_txt);
        ll_packet_get = (LinearLayout) localView.findViewById(R.id.ll_packet_get);
        tv_packet_send = (TextView) localView.findViewById(R.id.tv_packet_send);
        tv_packet_send_txt = (TextView) localView.findViewById(R.id.tv_packet_send_txt);
        ll_packet_send = (LinearLayout) localView.findViewById(R.id.ll_packet_send);
        ll_packet = (LinearLayout) localView.findViewById(R.id.ll_packet);
        tv_total = (TextView) localView.findViewById(R.id.tv_total);
        tv_good = (TextView) localView.findViewById(R.id.tv_good);

        miv_head.setCircle(true);
        ll_packet_get.setOnClickListener(this::onPacketGetClick);
        ll_packet_send.setOnClickListener(this::onPacketSendClick);
        //默认是收到的状态变量为true
        switchStatus(true);

        return localView;
    }

    @Override
    public void loaddata() {
        super.loaddata();

        // A new request object is built on every call, including each reload after a year is
        // picked.
        apiMGetUserRedPacketReport = ProtoFactory.createUserRedPacketReportRequest();
        apiMGetUserRedPacketReport.load(getContext(), this, "MGetUserRedPacketReport", TextViewUtil.getTrimmedText(tv_year));

        apiMGetUserRedPacketList = ProtoFactory.createUserRedPacketListRequest();
        apiMGetUserGiveRedPacketList = ProtoFactory.createUserGiveRedPacketListRequest();
        // Every load resets the list to received packets whatever tab was showing; onYearSelected
        // restores the matching highlight before calling this.
        mMPageListView.setDataFormat(new UserRedPacketProvider());
        mMPageListView.setApiUpdate(apiMGetUserRedPacketList.buildUpdate(TextViewUtil.getTrimmedText(tv_year)));
        mMPageListView.reload();
    }

    /**
     * Switches every part of the header and the list to received packets. If no report has arrived
     * yet, the amount keeps its previous text.
     */
    final void onPacketGetClick(View v) {
        ll_packet.setBackgroundResource(R.drawable.tbzqc_2x);
        switchStatus(true);
        mMPageListView.setApiUpdate(apiMGetUserRedPacketList.buildUpdate(TextViewUtil.getTrimmedText(tv_year)));
        if (mUserRedPacketReport != null) tv_money.setText(mUserRedPacketReport.totalAmount);
        mMPageListView.reload();

    }

    /**
     * Mirror of onPacketGetClick for packets given, using the given-list request and
     * totalGiveAmount.
     */
    final void onPacketSendClick(View v) {
        ll_packet.setBackgroundResource(R.drawable.tbzqy_2x);
        switchStatus(false);
        mMPageListView.setApiUpdate(apiMGetUserGiveRedPacketList.buildUpdate(TextViewUtil.getTrimmedText(tv_year), 1d));
        if (mUserRedPacketReport != null) tv_money.setText(mUserRedPacketReport.totalGiveAmount);
        mMPageListView.reload();
    }

    final void onTimeClick(View v) {
        // The dialog is pinned to the bottom of the window, and the chosen year comes back through
        // onYearSelected.
        DiaHongBaoTime dialog = new DiaHongBaoTime(getContext());
        Window window = dialog.getWindow();
        //设置dialog显示的位置
        window.setGravity(Gravity.BOTTOM);
        dialog.setOnClickListener(this::onYearSelected);
        dialog.show();
    }

    /**
     * Resets the background and colours to the received tab first, because loaddata always loads
     * the received list.
     */
    final void onYearSelected(String year) {
        tv_year.setText(year + "年");
        ll_packet.setBackgroundResource(R.drawable.tbzqc_2x);
        switchStatus(true);
        loaddata();
    }

    public void MGetUserRedPacketReport(ApiResult response) {
        // Only a zero error code with non-null data updates the header; otherwise every header
        // field keeps its previous text. Note that tv_total and tv_packet_get both show totalNum.
        if (response.getErrorCode() == 0 && response.getData() != null) {
            mUserRedPacketReport = (MUserRedPacketReport) response.getData();
            miv_head.setObj(mUserRedPacketReport.headImg);
            tv_nicheng.setText(mUserRedPacketReport.nickName);
            tv_money.setText(mUserRedPacketReport.totalAmount);
            tv_total.setText(mUserRedPacketReport.totalNum);
            tv_good.setText(mUserRedPacketReport.maxNum);
            tv_packet_get.setText(mUserRedPacketReport.totalNum);
            tv_packet_send.setText(mUserRedPacketReport.totalGiveNum);
        }
    }


    /**
     * true turns the received labels white and dims the given labels to E5; false does the
     * reverse.
     */
    public void switchStatus(Boolean type) {
        if (type) {//收到的红包
            tv_packet_get.setTextColor(getResources().getColor(R.color.white));
            tv_packet_get_txt.setTextColor(getResources().getColor(R.color.white));
            tv_packet_send.setTextColor(getResources().getColor(com.daltetia.psocial.R.color.E5));
            tv_packet_send_txt.setTextColor(getResources().getColor(com.daltetia.psocial.R.color.E5));
        } else {
            tv_packet_get.setTextColor(getResources().getColor(com.daltetia.psocial.R.color.E5));
            tv_packet_get_txt.setTextColor(getResources().getColor(com.daltetia.psocial.R.color.E5));
            tv_packet_send.setTextColor(getResources().getColor(R.color.white));
            tv_packet_send_txt.setTextColor(getResources().getColor(R.color.white));
        }

    }


    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }


}
