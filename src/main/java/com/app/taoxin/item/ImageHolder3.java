/*
 * Shows one image in a row. create inflates item_sales_image2 with a new holder in its tag,
 * setImage passes the imgUrl string to MImageView.setObj, and setSize overrides the image's layout
 * size in pixels.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;
import com.daltetia.ouyu.R;

/**
 * 显示图片的Item
 */
public class ImageHolder3 extends BaseHolder {

    public MImageView imageView;

    public ImageHolder3(View v) {
        this.rootView = v;
        this.context = this.rootView.getContext();

        init();
    }

    @SuppressLint("InflateParams")
    public static View create (Context context, ViewGroup parent) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.item_sales_image2, null);
        parentView.setTag(new ImageHolder3(parentView));

        return parentView;
    }

    private void init() {
        this.rootView.setTag(this);

        bindViews();
    }

    private void bindViews() {
        this.imageView = (MImageView) this.rootView.findViewById(R.id.iv_image);
    }

    /**
     * Height comes first, then width: setSize(200, 300) makes the image 300 wide and 200 tall.
     * Reapplying the params through setLayoutParams makes the change take effect on the next
     * layout pass.
     */
    public void setSize(int height, int width) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = height;
        params.width = width;
        imageView.setLayoutParams(params);
    }

    public void setImage(String imgUrl) {
        imageView.setObj(imgUrl);
    }
}
