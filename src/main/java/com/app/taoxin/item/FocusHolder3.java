/*
 * Shows one focus image and opens its detail page when the row is tapped. bind sets the image and
 * installs a FocusClickListener2, which calls openTarget with the bound MFocus; openTarget then
 * passes the focus type and value to Navigator.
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

public class FocusHolder3 extends BaseHolder {

    public MImageView image;


    public FocusHolder3(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969484, null);
        view.setTag(new FocusHolder3(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    /**
     * Package-private so that FocusClickListener2 can call it; the view argument is not used.
     */
    void openTarget(MFocus item, View v) {
        Navigator.openDetailPage(context, item.type, item.value);
    }

    private void findViews() {
        image = (MImageView) rootView.findViewById(R.id.miv_img);
    }

    public void bind(final MFocus item) {
        image.setObj(item.img);
        // A new listener on every bind ties the row to the item it currently shows.
        rootView.setOnClickListener(FocusClickListener2.of(this, item));
    }
}
