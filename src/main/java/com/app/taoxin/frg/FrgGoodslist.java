/*
 * Lists goods filtered by category code and keyword, with three sort tabs. create takes cateCode
 * and keyword from the intent and loads the list with sort type 1. Each tab tap restyles the tabs,
 * sets type (1 or 2, and 3 or 4 for the tab whose two orders alternate), and schedules a delayed
 * reload through a shared Handler. The flags zh, xl and jiagao record which tab is active, so
 * repeat taps are ignored or switch direction.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.provider.MiniGoodsProvider;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.MMiniGoodsList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.GoodsListApi;
import com.daltetia.psocial.R;

public class FrgGoodslist extends BaseFrg {

    public MPageListView mMPageListView;
    public TextView clktv_zh,clktv_xl,tv_jg;
    public LinearLayout clklin_jg;
    public ImageView iv_jg,iv_px,iv_empty_logo;
    public ImageView iv_zh,iv_xl;
    /**
     * Both filters are overwritten in create by the intent extras; getStringExtra yields null when
     * an extra is absent.
     */
    private String cateCode="";
    private String keyword="";
    /**
     * On the clklin_jg tab, true means the next tap selects type 3 and false means type 4.
     */
    private boolean jiagao=true;
    /**
     * false marks that tab as currently selected, so tapping it again does nothing.
     */
    private boolean zh=true,xl=true;
    /**
     * Sort mode sent as the second filter value: 1 for clktv_zh, 2 for clktv_xl, 3 or 4 for
     * clklin_jg.
     */
    private int type=1;
    /**
     * Debounce delay in milliseconds before a tab change triggers the reload.
     */
    private static int time = 300;
    /**
     * Static, so one Handler is shared by every instance of this fragment. Each tap removes the
     * pending runnable before posting it again, so only the last tap within 300 ms sends a
     * request.
     */
    static Handler handler = new Handler();
    private Runnable runnable;


    /**
     * Builds a new list request with the given filters and resets the provider and the load
     * listener on every call, then reloads from the first page.
     */
    private void GoodsList(String code,double type1,String keyword) {
        GoodsListApi GoodsListApi = ProtoFactory.createGoodsListApi();
        GoodsListApi.withFilters(code, 0d,type1,keyword);
        mMPageListView.setDataFormat(new MiniGoodsProvider());
        mMPageListView.setApiUpdate(GoodsListApi);
        mMPageListView.setOnDataLoaded(new MListView.DataLoadedListener() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public void onDataLoaded(ApiResult result) {
                // On a failed or empty reply the empty-state logo keeps its current visibility.
                if (result.getCode() != 0 || result.getData() == null) {
                    return;
                }
                // An empty list shows iv_empty_logo; any result hides it.
                if (((MMiniGoodsList) result.getData()).list.size() > 0) {
                    iv_empty_logo.setVisibility(View.GONE);
                } else {
                    iv_empty_logo.setVisibility(View.VISIBLE);
                }
            }
        });
        mMPageListView.reload();

    }

    private void initView() {
        clktv_zh = (TextView) findViewById(R.id.clktv_zh);
        clktv_xl=(TextView)findViewById(R.id.clktv_xl);
        clklin_jg=(LinearLayout)findViewById(R.id.clklin_jg);
        tv_jg=(TextView)findViewById(R.id.tv_jg);
        iv_px=(ImageView)findViewById(R.id.iv_px);
        iv_zh=(ImageView)findViewById(R.id.iv_zh) ;
        iv_xl=(ImageView)findViewById(R.id.iv_xl) ;
        iv_jg=(ImageView)findViewById(R.id.iv_jg) ;
        mMPageListView=(MPageListView)findViewById(R.id.mMPageListView);
        iv_empty_logo=(ImageView)findViewById(R.id.iv_empty_logo);
        iv_empty_logo.setImageResource(R.drawable.bg_empty);
        clktv_zh.setOnClickListener(this);
        clktv_xl.setOnClickListener(this);
        clklin_jg.setOnClickListener(this);

        // The runnable reads cateCode, type and keyword when it runs, not when it is posted, so
        // the type set just before postDelayed is the one sent.
        runnable = new Runnable() {
            @Override
            public void run() {
                GoodsList(cateCode,type,keyword);

            }
        };

    }

    @Override
    protected void create(Bundle savedInstanceState) {
      setContentView(R.layout.act_goodslist);
        LoadingShow=true;
        cateCode=getActivity().getIntent().getStringExtra("cateCode");
        keyword=getActivity().getIntent().getStringExtra("keyword");
        initView();
        loaddata();
    }

    public void loaddata(){
        // The first load uses type 1 at once, without the debounce delay.
        GoodsList(cateCode,type,keyword);

    }

    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.clktv_zh){
            // Already on this tab, so no restyle and no reload.
            if (!zh){
                return;
            }
            clktv_zh.setTextColor(getActivity().getResources().getColor(R.color.Ea));
            clktv_xl.setTextColor(getActivity().getResources().getColor(R.color.E3));
            tv_jg.setTextColor(getActivity().getResources().getColor(R.color.E3));

            iv_zh.setBackgroundColor(getActivity().getResources().getColor(R.color.Fa));
            iv_xl.setBackgroundColor(getActivity().getResources().getColor(com.daltetia.ouyu.R.color.D2));
            iv_jg.setBackgroundColor(getActivity().getResources().getColor(com.daltetia.ouyu.R.color.D2));
            iv_px.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.zh));

            type=1;
            handler.removeCallbacks(runnable);
            handler.postDelayed(runnable, time);
            // Resetting jiagao means the next tap on the clklin_jg tab starts again with type 3.
            jiagao=true;

            // Marks this tab as selected and re-enables clktv_xl.
            zh=false;
            xl=true;
        }else if(v.getId()==R.id.clktv_xl){
            // xl is false only while this tab is already selected, which makes a repeat tap a
            // no-op.
            if (xl) {
                clktv_zh.setTextColor(getActivity().getResources().getColor(R.color.E3));
                clktv_xl.setTextColor(getActivity().getResources().getColor(R.color.Ea));
                tv_jg.setTextColor(getActivity().getResources().getColor(R.color.E3));

                iv_zh.setBackgroundColor(getActivity().getResources().getColor(com.daltetia.ouyu.R.color.D2));
                iv_xl.setBackgroundColor(getActivity().getResources().getColor(R.color.Fa));
                iv_jg.setBackgroundColor(getActivity().getResources().getColor(com.daltetia.ouyu.R.color.D2));
                iv_px.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.zh));

                type=2;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, time);
                jiagao = true;
                zh=true;
                xl=false;
            }else {
                return;
            }
        }else if(v.getId()==R.id.clklin_jg){
            clktv_zh.setTextColor(getActivity().getResources().getColor(R.color.E3));
            clktv_xl.setTextColor(getActivity().getResources().getColor(R.color.E3));
            tv_jg.setTextColor(getActivity().getResources().getColor(R.color.Ea));

            iv_zh.setBackgroundColor(getActivity().getResources().getColor(com.daltetia.ouyu.R.color.D2));
            iv_xl.setBackgroundColor(getActivity().getResources().getColor(com.daltetia.ouyu.R.color.D2));
            iv_jg.setBackgroundColor(getActivity().getResources().getColor(R.color.Fa));
            // Each tap on this tab flips jiagao, so three taps in a row send types 3, 4, 3, each
            // one debounced.
            if (jiagao) {
                iv_px.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.js));
                type=3;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, time);
                jiagao = false;
            } else {
                iv_px.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.sj));
                type=4;
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, time);
                jiagao = true;
            }
            // Leaving clktv_zh and clktv_xl marked as unselected lets either of them be tapped
            // next.
            zh=true;
            xl=true;
        }
    }
    @Override
    public void setActionBar(com.mdx.framework.widget.ActionBar bar, Context context) {
        // Builds its own header with a back button and title instead of calling the superclass
        // setup.
        Headlayout headlayout = new Headlayout(getContext());
        bar.addView(headlayout);
        headlayout.bindBackListener(getActivity());
        headlayout.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
        headlayout.setTitle("商品列表");
    }
}
