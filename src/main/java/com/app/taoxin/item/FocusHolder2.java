/*
 * Binds one focus image row: bind gives focus.img to the image view and sets a click listener tied
 * to this focus, and a click ends in openTarget, which opens a detail page chosen from the focus
 * type and value.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.utils.Navigator;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MFocus;
import com.daltetia.psocial.R;

public class FocusHolder2 extends BaseHolder {
    public MImageView image;

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(2130969372, null);
        view.setTag(new FocusHolder2(view));
        return view;
    }

    public FocusHolder2(View v) {
        rootView = v;
        context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        image = ((MImageView) rootView.findViewById(R.id.miv_img));
    }

    //绘制页面数据
    public void bind(MFocus focus) {
        image.setObj(focus.img);
        rootView.setOnClickListener(FocusClickListener.create(this,focus));
    }

    void openTarget(MFocus focus,View view){
        // Navigator chooses the page from focus.type and focus.value, using this holder's context
        // to open it.
        Navigator.openDetailPage(context,focus.type,focus.value);
    }
}
