/*
 * Routes a tap on a category image back to the holder that bound it, so the redirect choice stays
 * in CateImageHolder.openRedirect with the image captured at bind time.
 */
package com.app.taoxin.item;

import android.view.View;

import com.daltetia.fx.proto.MCateImg;

final class CateImageClickListener implements View.OnClickListener {
    private final CateImageHolder holder;
    private final MCateImg img;

    private CateImageClickListener(CateImageHolder holder, MCateImg img) {
        this.holder = holder;
        this.img = img;
    }

    public static View.OnClickListener create(CateImageHolder holder, MCateImg img) {
        return new CateImageClickListener(holder, img);
    }

    @Override
    public void onClick(View v) {
        holder.openRedirect(img, v);
    }
}
