/*
 * Shows one goods image in a small row; bindGoods loads item.img into it, and the holder is kept
 * as the root view's tag for reuse.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.widget.MImageView;
import com.daltetia.lcwh.proto.MGoodGoodsMini;
import com.daltetia.psocial.R;

public class GoodsMiniHolder2 extends BaseHolder {

    public MImageView image;

    public GoodsMiniHolder2(View view) {
        rootView = view;
        context = rootView.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.holder_goods_mini2, null);
        rootView.setTag(new GoodsMiniHolder2(rootView));
        return rootView;
    }

    private void bindViews() {
        rootView.setTag(this);
        image = (MImageView) rootView.findViewById(R.id.image);
    }

    /**
     * Only the image is updated, so other data in MGoodGoodsMini has no effect on this row.
     */
    public void bindGoods(MGoodGoodsMini item) {
        image.setObj(item.img);
    }
}
