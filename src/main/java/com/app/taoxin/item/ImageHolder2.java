/*
 * Inflates a single-image row, finds its MImageView once in the constructor, and on each setImage
 * hands the given url to it. The holder is kept as the root view's tag for reuse.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.R;
import com.mdx.framework.widget.MImageView;

public class ImageHolder2 extends BaseHolder {
    public ImageHolder2(View view) {
        this.rootView = view;
        this.context = view.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        // With a null parent, the layout's root layout_ attributes are not applied at inflation.
        View v = LayoutInflater.from(context).inflate(R.layout.item_round_image, null);
        ImageHolder2 h = new ImageHolder2(v);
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

    public void setImage(String url) {
        image.setObj(url);
    }
}
