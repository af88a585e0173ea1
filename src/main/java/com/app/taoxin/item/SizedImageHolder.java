/*
 * Shows one image whose view size the caller sets. setSize writes height and width into the
 * image's existing layout params, and setImage passes a url to the view.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.R;
import com.mdx.framework.widget.MImageView;

public class SizedImageHolder extends BaseHolder {
    public SizedImageHolder(View view) {
        this.rootView = view;
        this.context = view.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_sized_image, null);
        SizedImageHolder h = new SizedImageHolder(v);
        v.setTag(h);
        return v;
    }

    private void bindViews() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        image = (MImageView) rootView.findViewById(R.id.image);
    }

    public MImageView image;

    /**
     * Height comes first, then width. Values are pixels or the LayoutParams constants MATCH_PARENT
     * (-1) and WRAP_CONTENT (-2), so setSize(200, MATCH_PARENT) gives a 200 px tall, full-width
     * image.
     */
    public void setSize(int height, int width) {
        ViewGroup.LayoutParams params = image.getLayoutParams();
        params.height = height;
        params.width = width;
        // Setting the params again requests a new layout, so the size change takes effect.
        image.setLayoutParams(params);
    }

    public void setImage(String url){
        image.setObj(url);
    }

}
