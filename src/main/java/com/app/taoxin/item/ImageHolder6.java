/*
 * Row holding a single MImageView. create inflates the layout and tags the view with its holder so
 * an adapter can get it back with getTag, and bind passes an image URL string to the view through
 * setObj.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;
import com.daltetia.udowsmap.R;

public class ImageHolder6 extends BaseHolder {

    public MImageView image;

    public ImageHolder6(View view) {
        this.rootView = view;
        this.context = this.rootView.getContext();
        init();
    }
    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_layout_image6, null);
        ImageHolder6 holder = new ImageHolder6(view);
        view.setTag(holder);
        return view;
    }
    /**
     * Runs from the constructor, so image is found before any bind call can reach it.
     */
    private void init() {
        rootView.setTag(this);
        image = (MImageView) rootView.findViewById(R.id.mMImageView);
    }
    public void bind(String image_url) {
        image.setObj(image_url);
    }
}
