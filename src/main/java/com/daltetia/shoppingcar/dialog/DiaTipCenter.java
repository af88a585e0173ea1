/*
 * A tip dialog with a logo, a message and an OK button. Callers fill the logo and message through
 * the getters once create has found the views. Pressing OK first notifies the optional listener
 * and then always dismisses.
 */
package com.daltetia.shoppingcar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.prompt.MDialog;
import com.daltetia.shoppingcar.R;

public class DiaTipCenter extends MDialog {

    public ImageView iv_logo;
    public TextView tv_tip_msg;
    public Button btn_ok;

    public DiaTipCenter(Context context) {
        super(context, R.style.Dialog_G3X30);
    }

    private void findVMethod() {
        iv_logo = (ImageView) findViewById(R.id.iv_logo);
        tv_tip_msg = (TextView) findViewById(R.id.tv_tip_msg);
        btn_ok = (Button) findViewById(R.id.btn_ok);
        // The listener runs before dismiss, so it is called while the dialog is still showing.
        btn_ok.setOnClickListener(view -> {
            if (onOKClickListener != null)
                onOKClickListener.onOKClick(this);
            dismiss();
        });
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.dia_tip_center);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // An outside touch dismisses without calling the OK listener.
        setCanceledOnTouchOutside(true);
        findVMethod();
    }

    /**
     * Like the other getters, this returns null until create has run.
     */
    public Button getBtnOk() {
        return btn_ok;
    }

    public ImageView getIvLogo() {
        return iv_logo;
    }

    public TextView getTvTipMsg() {
        return tv_tip_msg;
    }

    /**
     * Checked on each click, so it can be set or replaced at any time.
     */
    private DiaTipCenter.OnOKClickListener onOKClickListener;

    public void setOnOKClickListener(DiaTipCenter.OnOKClickListener onOKClickListener) {
        this.onOKClickListener = onOKClickListener;
    }

    public interface OnOKClickListener {
        public void onOKClick(Dialog dialog);
    }
}
