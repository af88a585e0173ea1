/*
 * Shows two goods side by side in one row from a MiniGoodsBundle and opens the tapped one's detail
 * screen. The constructor finds the views once and registers the holder itself as the click
 * listener of both halves. bind stores the bundle, and onClick reads that stored bundle at tap
 * time, so clicks follow the latest bind.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.view.MiniGoodsBundle;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

public class GoodsPairHolder extends BaseHolder {
    public MiniGoodsBundle bundle;
    public MImageView image;
    public MImageView image2;
    public LinearLayout leftItem;
    public LinearLayout rightItem;
    public TextView titleText;
    public TextView priceText;
    public TextView priceText2;
    public TextView titleText2;

    public GoodsPairHolder(View rootView) {
        super();
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        init();
    }

    @SuppressLint({"InflateParams"})
    public static View create(Context context, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(2130969454, null);
        inflate.setTag(new GoodsPairHolder(inflate));
        return inflate;
    }

    private void init() {
        this.rootView.setTag(this);
        this.image = (MImageView) this.rootView.findViewById(2131757976);
        this.titleText = (TextView) this.rootView.findViewById(2131757977);
        this.priceText = (TextView) this.rootView.findViewById(2131757978);
        this.image2 = (MImageView) this.rootView.findViewById(R.id.miv_img2);
        this.titleText2 = (TextView) this.rootView.findViewById(2131757981);
        this.priceText2 = (TextView) this.rootView.findViewById(R.id.tv_price2);
        this.leftItem = (LinearLayout) this.rootView.findViewById(R.id.left);
        this.rightItem = (LinearLayout) this.rootView.findViewById(R.id.right);
        this.leftItem.setOnClickListener(this);
        this.rightItem.setOnClickListener(this);
    }

    /**
     * The first goods is read without a null check, so every bundle passed here must have one.
     */
    public void bind(MiniGoodsBundle b) {
        this.bundle = b;
        this.image.setObj(b.getFirst().logo);
        this.titleText.setText(b.getFirst().title);
        this.priceText.setText("￥" + b.getFirst().price);
        // A missing second goods hides the right half with INVISIBLE, so the left half keeps its
        // width. VISIBLE must be set again when a second goods is present, because a recycled row
        // may have been hidden earlier.
        if (b.getSecond() != null) {
            this.rightItem.setVisibility(View.VISIBLE);
            this.image2.setObj(b.getSecond().logo);
            this.titleText2.setText(b.getSecond().title);
            this.priceText2.setText("￥" + b.getSecond().price);
            return;
        }
        this.rightItem.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // The two halves are told apart by view id. The id from the matching slot of the stored
        // bundle is passed under the mid key, with no title.
        if (v.getId() == R.id.left) {
            ActivityLauncher.startActivity(this.context, FrgGoodsDetail.class, TitleAct.class, "mid", this.bundle.getFirst().id);
        } else if (v.getId() == R.id.right) {
            ActivityLauncher.startActivity(this.context, FrgGoodsDetail.class, TitleAct.class, "mid", this.bundle.getSecond().id);
        }
    }
}
