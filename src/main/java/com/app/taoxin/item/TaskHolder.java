/*
 * Shows one task row with its title, the remark in brackets and its progress, and sends a tap on
 * the row to the task's action by numeric id. Id 1001 sends a sign-in API request, with this
 * holder and the name UserSign as its reply target. Ids 1002 and 1003 send messages 10000 and
 * 10001 through the executor and clear the order tag. Ids 1004 and 1005 open pages. Any other id
 * does nothing when tapped.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.frg.FrgFxFanliZhuanqu;
import com.app.taoxin.frg.FrgYaoqing;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MRet;
import com.daltetia.fx.proto.MTask;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class TaskHolder extends BaseHolder {
    public TextView titleView, remarkView, nowCntView, totalView;
    public RelativeLayout layout;

    @SuppressLint("InflateParams")
    static public View create(Context context, ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_task, null);
        rootView.setTag(new TaskHolder(rootView));
        return rootView;
    }

    public TaskHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        titleView = (TextView) rootView.findViewById(2131757911);
        remarkView = (TextView) rootView.findViewById(R.id.tv_miaoshu);
        nowCntView = (TextView) rootView.findViewById(R.id.tv_nowCnt);
        totalView = (TextView) rootView.findViewById(2131757913);
        layout = (RelativeLayout) rootView.findViewById(R.id.mRelativeLayout);

    }

    private void requestSign() {
        // The request gets this holder and the method name "UserSign"; UserSign below takes the
        // MRet and ApiResult pair.
        ProtoFactory.createUserSignApi().request(context, this, "UserSign");
    }

    /**
     * Receives the sign-in reply. A null ret is ignored; otherwise only the result code is read.
     */
    public void UserSign(MRet ret, ApiResult info) {
       if(ret != null){
           info.getCode();
       }
    }

    public void bind(final MTask task) {
        titleView.setText(task.title);
        remarkView.setText("(" + task.remark + ")");
        nowCntView.setText(task.nowCnt + "");

        // State 0 shows progress as now/total: nowCnt 2 and total 5 read "2" and "/5". State 1
        // hides the count and clears the total. Any other state keeps the visibility and total
        // text left by the previous bind.
        switch (task.state){
            case 0:
                nowCntView.setVisibility(View.VISIBLE);
                totalView.setText("/" + task.total);
                break;
            case 1:
                nowCntView.setVisibility(View.GONE);
                totalView.setText("");
                break;
            default:
                break;
        }

        // The listener captures task, so each bind replaces it with one for the current task.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // task.id must be a numeric string. Integer.parseInt throws NumberFormatException
                // for a null or non-numeric id.
                switch (Integer.parseInt(task.id)) {
                    case 1001:
                        requestSign();
                        break;
                    case 1002:
                        // Tasks 1002 and 1003 differ only in the message code, and both send an
                        // empty target and payload.
                        FrameworkInit.executor.send("", 10000, "");
                        AppConfig.setOrderTag("");
                        break;
                    case 1003:
                        FrameworkInit.executor.send("", 10001, "");
                        AppConfig.setOrderTag("");
                        break;
                    case 1004:
                        ActivityLauncher.startActivity(context, FrgFxFanliZhuanqu.class, TitleAct.class);
                        break;
                    case 1005:
                        ActivityLauncher.startActivity(context, FrgYaoqing.class, TitleAct.class);
                        break;
                }
            }
        });
    }

}
