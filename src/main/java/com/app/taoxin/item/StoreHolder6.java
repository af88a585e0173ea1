/*
 * Row for a store. create inflates the layout and tags the view with its holder, and bind fills
 * the image from the store logo plus three text views for title, distance and remark.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MStore;
import com.daltetia.udowsmap.R;

public class StoreHolder6 extends BaseHolder {
    public MImageView image;
    public TextView titleText,distanceText,remarkText;

    public StoreHolder6(View view) {
        this.rootView = view;
        this.context = this.rootView.getContext();
        init();
    }
    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_store6, null);
        StoreHolder6 holder = new StoreHolder6(view);
        view.setTag(holder);
        return view;
    }
    private void init() {
        rootView.setTag(this);
        image = (MImageView) rootView.findViewById(R.id.mMImageView);
        titleText=(TextView) rootView.findViewById(R.id.tv_title);
        distanceText= (TextView) rootView.findViewById(R.id.tv_distance);
        remarkText=(TextView) rootView.findViewById(R.id.tv_remark);
    }
    /**
     * Each field is copied straight into its view with no formatting here, so distance appears
     * exactly as the MStore record holds it.
     */
    public void bind(MStore data) {
        image.setObj(data.logo);
        titleText.setText(data.title);
        // distance is already a string and is set directly as the view's text.
        distanceText.setText(data.distance);
        remarkText.setText(data.remark);
    }
}
