/*
 * Shows a product's focus images in an auto-playing square carousel and opens a photo viewer on
 * tap. initViews makes the banner as tall as it is wide, both equal to the screen width. bindGoods
 * turns the comma-separated image ids into download URLs, configures and starts the banner, then
 * attaches the click listener, which reads from the same URL list.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.taoxin.R;
import com.app.taoxin.utils.GlideBannerLoader;
import com.mdx.framework.config.ServerConfig;
import com.mdx.framework.dialog.PhotoShow;
import com.daltetia.common.proto.MScGoods;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class GoodsBannerHolder extends BaseHolder {


    public Banner banner;

    public GoodsBannerHolder(View view) {
        rootView = view;
        context = rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods_banner, null);
        view.setTag(new GoodsBannerHolder(view));

        return view;
    }

    private void initViews() {
        rootView.setTag(this);
        banner = (Banner) rootView.findViewById(R.id.mbanner);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The cast requires the banner's parent in item_goods_banner to be a LinearLayout; any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        linearParams.width = dm.widthPixels;
        linearParams.height = dm.widthPixels;
        banner.setLayoutParams(linearParams);
    }

    public void bindGoods(final MScGoods goods) {
        final List<String> urls = new ArrayList<String>();
        // "12,34" yields two URLs ending in id=12 and id=34, while a string with no comma, even an
        // empty one, yields exactly one URL. String.split drops trailing empty pieces, so "12,34,"
        // still gives two.
        if (goods.focusImgs.contains(",")) {
            String[] parts = goods.focusImgs.split(",");
            for (int r = 0; r < parts.length; r++) {
                urls.add(ServerConfig.getBaseUrl() + "/download.do?id=" + goods.focusImgs.split(",")[r]);
            }
        } else {
            urls.add(ServerConfig.getBaseUrl() + "/download.do?id=" + goods.focusImgs);
        }
        banner.setBannerStyle(2);
        banner.setImageLoader(new GlideBannerLoader());
        banner.setImages(urls);
        banner.setBannerAnimation(com.youth.banner.Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(3000);
        banner.start();
        //这里设置banner单击时间，根据position找到点击的banner进行相关操作
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // position is used as an index into the same urls list passed to setImages, and
                // the viewer receives the whole list plus that one URL.
                new PhotoShow(context, urls, urls.get(position)).show();
            }
        });
    }
}
