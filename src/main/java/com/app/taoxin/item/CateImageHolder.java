/*
 * Shows one rounded category image and, on tap, opens a screen chosen by the image's redirect
 * type. setData loads the image and installs a CateImageClickListener that holds this holder and
 * the MCateImg. On click, that listener calls back into openRedirect.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.R;
import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.frg.FrgStoreDetail;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.MCateImg;

public class CateImageHolder extends BaseHolder {

    public CateImageHolder(View view) {
        this.rootView = view;
        this.context = view.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_cate_image, null);
        CateImageHolder h = new CateImageHolder(v);
        v.setTag(h);
        return v;
    }

    private void bindViews() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        image = (MImageView) rootView.findViewById(R.id.image);
        // Rounding is set once here, so every image later bound to this row uses the same corner
        // radius.
        image.setRound(6);
    }

    public MImageView image;

    public void setData(final MCateImg mCateImg) {
        image.setObj(mCateImg.img);
        image.setOnClickListener(CateImageClickListener.create(this, mCateImg));
    }

    /**
     * Type 3 opens FrgGoodsDetail and type 4 opens FrgStoreDetail, each given redirectContent
     * under the key mid. Type 0, and any value not listed, does nothing.
     */
    void openRedirect(MCateImg img, View v) {
        switch (img.redirectType) {
            case 0:
                break;
            case 3:
                com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgGoodsDetail.class, TitleAct.class, "mid", img.redirectContent);
                break;
            case 4:
                com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgStoreDetail.class, TitleAct.class, "mid", img.redirectContent);
                break;
        }
    }
}
