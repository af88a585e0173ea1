/*
 * Inflates the activity banner row, sizes its image to the full screen width and a third of that
 * in height, and fills a title and an image from an MAct. create inflates the layout and builds
 * the holder, whose constructor reads the context from the view and then runs initViews. bindAct
 * is called afterwards, once per item, and only writes content, so the sizing done once in
 * initViews stays in place across rebinds.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MAct;
import com.daltetia.udowsmap.R;

public class ActBannerHolder extends BaseHolder {

    public MImageView image;

    public TextView titleText;

    public ActBannerHolder(View view) {
        rootView = view;
        context = rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_bannerimg, null);
        view.setTag(new ActBannerHolder(view));

        return view;
    }

    private void initViews() {
        rootView.setTag(this);

        image = (MImageView) rootView.findViewById(R.id.mMImageView);
        image.setAdjustViewBounds(true);

        // The screen width comes from the default display and the height is its integer third, so
        // 1080 pixels gives a 1080 by 360 box, and 1081 also gives a height of 360.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.widthPixels / 3;
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.width = width;
        lp.height = height;
        image.setLayoutParams(lp);
        // FIT_XY stretches the picture to exactly that box, whatever the picture's own aspect
        // ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        // The title id comes from com.daltetia.ouyu.R, not from the layout's R class.
        titleText = (TextView) rootView.findViewById(com.daltetia.ouyu.R.id.mTextView);
    }

    public void bindAct(MAct item) {
        titleText.setText(item.title);
        image.setObj(item.logo);
    }
}
