/*
 * Wraps one image view that callers size and fill directly: setSize sets its height and width in
 * pixels, and setImageUrl hands it an address to load.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;

@SuppressWarnings("unused")
public class ImageHolder5 extends BaseHolder {
    public MImageView image;

    @SuppressLint("InflateParams")
    static public View create(Context context, ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(2130969417, null);
        rootView.setTag(new ImageHolder5(rootView));
        return rootView;
    }

    public ImageHolder5(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        bindViews();
    }

    private void bindViews() {
        image = (MImageView) rootView.findViewById(2131757473);
    }

    public void setSize(final int maxHeight,final int width){
            // Edits the current layout params in place and sets them back, which makes the view
            // request a new layout. Both values replace whatever the layout file set.
            ViewGroup.LayoutParams params = image.getLayoutParams();
             params.height = maxHeight;
             params.width=width;
        image.setLayoutParams(params);
    }

    public void setImageUrl(String url){
        image.setObj(url);
    }
}
