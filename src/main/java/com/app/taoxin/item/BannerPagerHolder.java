/*
 * Builds a full-width, auto-playing image banner with a text page counter and a tap action. The
 * constructor sizes the Banner from the screen width. setData then sets the loader, images,
 * animation and timing, starts the banner, and attaches a page listener and a click listener. The
 * counter is set to the first page after start. Each tap opens FrgZutu with the mid passed to that
 * setData call.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.R;
import com.app.taoxin.frg.FrgZutu;
import com.app.taoxin.model2.ItemList;
import com.app.taoxin.utils.GlideBannerLoader;
import com.mdx.framework.activity.TitleAct;
import com.youth.banner.Banner;

public class BannerPagerHolder extends BaseHolder {

    public BannerPagerHolder(View view) {
        this.rootView = view;
        this.context = view.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_pager_banner, null);
        BannerPagerHolder h = new BannerPagerHolder(v);
        v.setTag(h);
        return v;
    }

    private void bindViews() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        banner = (Banner) rootView.findViewById(R.id.banner);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The cast requires the banner's parent in the layout to be a RelativeLayout; otherwise it
        // throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        // Height is three quarters of the width, with the division done first: a 1080 px wide
        // screen gives 1080 / 4 * 3 = 810, and 1081 px also gives 810 because the remainder is
        // dropped.
        layoutParams.height = dm.widthPixels / 4 * 3;
        banner.setLayoutParams(layoutParams);
        indicator = (TextView) rootView.findViewById(R.id.indicator);
    }

    public Banner banner;
    public TextView indicator;
    public String mid = "";

    public void setData(ItemList items,final String mid) {
        this.mid = mid;
        banner.setBannerStyle(0);
        banner.setImageLoader(new GlideBannerLoader());
        banner.setImages(items.getItems());
        banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Writes the position over the list size, e.g. position 2 with 5 images shows 2/5.
                if (position <= items.getItems().size())
                    indicator.setText(position + "/" + items.getItems().size());
            }

        });

        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgZutu.class, TitleAct.class, "mid", mid);
            }
        });

        // Sets the counter for the first page, e.g. 1/5 for five images; an empty list shows 1/0.
        indicator.setText(1 + "/" + items.getItems().size());
    }

}
