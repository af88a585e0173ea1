/*
 * Shows a caller-supplied list adapter in a full-width dialog docked to the bottom of the screen,
 * closed by its button or by a touch outside.
 */
package com.app.taoxin.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.mdx.framework.prompt.MDialog;
import com.daltetia.psocial.R;

public class DiaServiceInfo extends MDialog {
    public ListView mListView;
    public Button btn_close;

    public DiaServiceInfo(Context context) {
        super(context, R.style.Dialog_G3X30);
    }

    private void findVMethod() {
        mListView = (ListView) findViewById(com.daltetia.ouyu.R.id.mListView);
        btn_close = (Button) findViewById(R.id.btn_close);
        btn_close.setOnClickListener(this::onCloseClick);
    }

    final void onCloseClick(View v) {
        dismiss();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.dia_service_info);
        android.view.WindowManager.LayoutParams params = getWindow().getAttributes(); // 获取对话框当前的参数值
        // FILL_PARENT is the older name for MATCH_PARENT and stretches the window to the screen
        // width.
        params.width = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().setGravity(Gravity.BOTTOM);
        // The edited attributes are written back so that the width change takes effect.
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
        findVMethod();
    }

    /**
     * mListView is bound in create, so set the adapter only after the dialog has been created.
     */
    public void setAdapter(ListAdapter adapter) {
        mListView.setAdapter(adapter);
    }

}
