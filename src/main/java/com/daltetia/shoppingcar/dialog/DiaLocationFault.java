/*
 * A dialog with two buttons, each forwarding its click, together with this dialog, to the matching
 * method of a caller-supplied listener. Neither button dismisses the dialog, so the listener must
 * close it when it is done.
 */
package com.daltetia.shoppingcar.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.mdx.framework.prompt.MDialog;
import com.daltetia.shoppingcar.R;

public class DiaLocationFault extends MDialog {

    /**
     * Read at click time, so a listener given later through the setter still takes effect; null
     * makes both buttons do nothing.
     */
    OnButtonClickListener onButtonClickListener;

    public Button btn_shoudong;
    public Button btn_reload;

    public DiaLocationFault(Context context, OnButtonClickListener listener) {
        super(context, R.style.Dialog_G3X30);
        onButtonClickListener = listener;
    }


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.dia_location_fault);
        // Touches outside the window do not dismiss this dialog.
        setCanceledOnTouchOutside(false);
        findVMethod();
    }

    private void findVMethod() {
        btn_shoudong = (Button) findViewById(R.id.btn_shoudong);
        btn_reload = (Button) findViewById(R.id.btn_reload);

        // Maps to onManualClick.
        btn_shoudong.setOnClickListener(view -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onManualClick(this);
            }
        });

        // Maps to onReloadClick.
        btn_reload.setOnClickListener(view -> {
            if (onButtonClickListener != null) {
                onButtonClickListener.onReloadClick(this);
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onManualClick(Dialog dialog);

        void onReloadClick(Dialog dialog);
    }

}
