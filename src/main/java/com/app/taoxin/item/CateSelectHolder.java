/*
 * Binds one selectable category row. bind shows the title, marks the check icon selected when the
 * category equals the static FrgManageRange.mCate, and attaches a click listener for the row. A
 * click goes through selectCate, which overwrites that static field and sends a message to
 * FrgManageRange, so the same shared field is written here and read by every later bind.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.frg.FrgManageRange;
import com.mdx.framework.FrameworkInit;
import com.daltetia.fx.proto.MCate;
import com.daltetia.psocial.R;

public class CateSelectHolder extends BaseHolder {
    public ImageView checkIcon;
    public TextView nameText;

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2130969369, null);
        view.setTag(new CateSelectHolder(view));
        return view;
    }

    public CateSelectHolder(View v) {
        rootView = v;
        context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        checkIcon = ((ImageView) rootView.findViewById(R.id.iv_check_cate));
        nameText = ((TextView) rootView.findViewById(R.id.tv_name));
        checkIcon.setTag(false);
    }

    //绘制页面数据
    public void bind(MCate cate) {
        nameText.setText(cate.title);
        // Selection is decided by equals against the shared field, so after a click a row shows
        // the change only when it is bound again.
        checkIcon.setSelected(cate.equals(FrgManageRange.mCate));
        rootView.setOnClickListener(CateClickListener.create(cate));
    }

    static void selectCate(MCate cate, View view) {
        FrgManageRange.mCate = cate;
        FrameworkInit.executor.send("FrgManageRange", 103, null);
    }
}
