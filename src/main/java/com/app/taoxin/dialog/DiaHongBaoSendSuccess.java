/*
 * Confirms that a red packet was sent. Its notify button closes the dialog and opens the notify
 * URL built from the packet ids and the amount, while setArea fills in the area text once the
 * views exist.
 */
package com.app.taoxin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.mdx.framework.prompt.MDialog;
import com.daltetia.psocial.R;

public class DiaHongBaoSendSuccess extends MDialog {
    public ImageView iv_close;
    public TextView tv_send_status, tv_area;
    public Button btn_tongzhi;
    public Context context;
    public String ids;
    public String sendMoney;

    /**
     * This is the only constructor that sets ids and sendMoney; the others leave them null, and
     * the notify URL would then contain the text null.
     */
    public DiaHongBaoSendSuccess(Context context, String ids, String sendMoney) {
        super(context, R.style.MDialog);
        this.context = context;
        this.ids = ids;
        this.sendMoney = sendMoney;
    }

    public DiaHongBaoSendSuccess(Context context, boolean flag, DialogInterface.OnCancelListener listener) {
        super(context, flag, listener);
        this.context = context;
    }

    public DiaHongBaoSendSuccess(Context context, int style) {
        super(context, style);
        this.context = context;
    }

    public DiaHongBaoSendSuccess(Context context) {
        super(context, R.style.MDialog);
        this.context = context;
    }

    private void findVMethod() {
        tv_send_status = (TextView) findViewById(R.id.tv_send_status);
        tv_area = (TextView) findViewById(R.id.tv_area);
        btn_tongzhi = (Button) findViewById(R.id.btn_tongzhi);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(this::onCloseClick);
        btn_tongzhi.setOnClickListener(this::onTongzhiClick);
    }

    final void onCloseClick(View v) {
        dismiss();
    }

    final void onTongzhiClick(View v) {
        dismiss();
        // For ids "7" and money "5", the text after NOTIFY_URL becomes 7&type=1&money=5, with both
        // values appended as given.
        AppConfig.openUrl(context, AppConfig.NOTIFY_URL + ids + "&type=1&money=" + sendMoney);
    }

    /**
     * tv_area is bound in create, so calling this before then throws a NullPointerException.
     */
    public void setArea(String area) {
        tv_area.setText(area);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.dia_hongbao_send_success);
        findVMethod();
        setCanceledOnTouchOutside(false);
    }

}
