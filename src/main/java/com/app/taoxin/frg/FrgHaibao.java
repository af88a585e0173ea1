/*
 * Shows one poster image from the launching intent and makes a tap on it open the detail screen of
 * whatever the poster is for. create reads type, poster and mid from the activity intent, binds
 * the image view and then calls loaddata, which passes the poster to the image. onImageClick later
 * branches on the stored type to choose the target screen.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.psocial.R;

public class FrgHaibao extends BaseFrg {
    private int type = 0; //post 分享类型  1 拼团  3 商品  4 店铺
    private String poster;
    private String mid;

    public MImageView miv_img;

    private void findVMethod() {
        miv_img = (MImageView) findViewById(R.id.miv_img);

        miv_img.setOnClickListener(this::onImageClick);
    }

    private void initView() {
        findVMethod();
    }

    /**
     * The default type 0 and any value other than 1, 3 or 4 make the tap do nothing. Type 1 sends
     * mid under the "url" key, while types 3 and 4 send it under "mid".
     */
    final void onImageClick(View v) {
        switch (type) {
            case 0:
                return;
            case 1:
                ActivityLauncher.startActivity(getContext(), FrgPtDetail.class, TitleAct.class,
                        "title", title,
                        "url", mid);
                break;
            case 3:
                ActivityLauncher.startActivity(getContext(), FrgGoodsDetail.class, TitleAct.class,
                        "title", "商品详情",
                        "mid", mid);
                break;
            case 4:
                ActivityLauncher.startActivity(getContext(), FrgStoreDetail.class, TitleAct.class,
                        "title", "店铺详情",
                        "mid", mid);
                break;
        }

    }


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_haibao);
        super.create(savedInstanceState);
        // The extras must be read before initView and loaddata run, because loaddata hands poster
        // straight to the image view.
        type = getActivity().getIntent().getIntExtra("type", 0);
        poster = getActivity().getIntent().getStringExtra("poster");
        mid = getActivity().getIntent().getStringExtra("mid");
        initView();
        loaddata();


    }


    public void loaddata() {
        miv_img.setObj(poster);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }
}
