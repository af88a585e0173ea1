/*
 * Shows a goods detail screen for the id given to the constructor. create inflates the layout,
 * binds the views and click targets, then loaddata requests the detail and attaches a scroll
 * listener. The request answers through GoodsDetail, which builds the list items in display order,
 * sets the adapter and adds a footer. While scrolling, a header holding a Banner is shifted for a
 * parallax effect.
 */
package com.app.taoxin.frg;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.adapter2.CommentAdapter;
import com.app.taoxin.adapter2.GoodsAdapter;
import com.app.taoxin.adapter2.GoodsCardAdapter;
import com.app.taoxin.adapter2.GoodsRowAdapter;
import com.app.taoxin.adapter2.GoodsTileAdapter;
import com.app.taoxin.adapter2.StringMiniGoodsAdapter;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MScGoods;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * Silences the lint check that flags a fragment built through a constructor taking arguments.
 */
@SuppressLint("ValidFragment")
public class FrgGoods extends BaseFrg {

    /**
     * Goods id, used both for the detail request and by the comment and mini-goods list items.
     */
    private String mid;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_goods);
        LoadingShow = true;
        // initView must run before loaddata, because loaddata uses mMPageListView and would
        // otherwise dereference null.
        initView();
        loaddata();
    }

    public MPageListView mMPageListView;

    public FrgGoods(String mid) {
        this.mid = mid;
    }

    /**
     * The callback is found by the name "GoodsDetail", so renaming that method or changing its
     * parameters breaks result delivery.
     */
    private void getGoodsDetail(String id) {
        // 结果通过反射回调到GoodsDetail方法
        ProtoFactory.createGoodsDetailRequest().load(getActivity(), this, "GoodsDetail", id);
    }

    /**
     * Builds nothing unless the detail is present and the code is 0. For example, hasSn 0 with a
     * null store gives four items: goods, card, comments, mini goods; hasSn 1 with a store gives
     * six.
     */
    public void GoodsDetail(MScGoods detail, ApiResult result) {
        if (detail != null && result.getCode() == 0) {
            GoodsAdapter adapter = new GoodsAdapter(detail);
            GoodsCardAdapter adapter1 = new GoodsCardAdapter(detail);
            GoodsTileAdapter adapter2 = new GoodsTileAdapter(detail);
            GoodsRowAdapter adapter3 = new GoodsRowAdapter(detail);
            list.add(adapter);
            list.add(adapter1);
            if(detail.hasSn==1){
                list.add(adapter2);
            }
            if (detail.store!=null){
                list.add(adapter3);
            }

            CommentAdapter commentAdapter = new CommentAdapter(mid);
            list.add(commentAdapter);

            StringMiniGoodsAdapter stringMiniGoodsAdapter=new StringMiniGoodsAdapter(mid);
            list.add(stringMiniGoodsAdapter);

            // The footer is added only after the adapter is set, once the detail has loaded.
            mMPageListView.setAdapter(new ItemListAdapter(getActivity(), list));
            mMPageListView.addFooterView(bottomView());
        }
    }


    public View bottomView() {
        return View.inflate(getContext(), R.layout.mg_goodsbottom, null);
    }

    /**
     * Holds the list items in the order they are shown.
     */
    private List<AdapterItem<?>> list = new ArrayList<>();

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clklin_gouwuche) {// 购物车



        } else if (v.getId() == R.id.btn_add) { // 添加购物车



        } else if (v.getId() == R.id.btn_buy) {// 立即购买


        }
    }

    /**
     * Must run after setContentView, since each lookup searches the inflated layout.
     */
    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.listView);
        rel_bottom = (RelativeLayout) findViewById(R.id.rel_bottom);
        clklin_gouwuche = (LinearLayout) findViewById(R.id.clklin_gouwuche);
        lin_lianxi = (LinearLayout) findViewById(R.id.lin_lianxi);
        tv_num = (TextView) findViewById(R.id.tv_num);
        btn_add = (Button) findViewById(R.id.btn_add);
        btn_buy = (Button) findViewById(R.id.btn_buy);
        // All three clicks go to onClick, which branches on the view id.
        clklin_gouwuche.setOnClickListener(this);
        btn_add.setOnClickListener(this);
        btn_buy.setOnClickListener(this);
    }

    public LinearLayout clklin_gouwuche;
    public Button btn_buy;
    public RelativeLayout rel_bottom;
    public Button btn_add;
    public TextView tv_num;
    public LinearLayout lin_lianxi;

    public void loaddata() {
        getGoodsDetail(mid);

        mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 遍历listview中当前可见的子视图，对包含Banner的头部做视差滚动
                for (int k = 0; k < view.getChildCount(); k++) {
                    View head = view.getChildAt(k);
                    // A header is recognised as a LinearLayout whose first child is a Banner.
                    if (head instanceof LinearLayout && ((LinearLayout) head).getChildAt(0) instanceof com.youth.banner.Banner) {
                        if (head.getTop() < 0) {
                            // Moves the header's content at half the scroll speed. With top -100,
                            // scrollTo(0, -50) shifts the content 50 down inside the header, so it
                            // appears only 50 higher.
                            head.scrollTo(0, head.getTop() / 2);
                        } else {
                            // Clears any offset left from earlier scrolling once the header is
                            // fully back in view.
                            head.scrollTo(0, 0);
                        }
                    }
                }

            }
        });
    }
}
