/*
 * Shows a paged grid of one store's goods under a custom header. loaddata reads the "mid" extra
 * from the activity intent, and getStoreGoods builds a StoreGoodsListApi filtered by that id,
 * attaches MiniGoodsGridProvider2 and reloads; create binds mMPageListView before this runs.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.provider.MiniGoodsGridProvider2;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.StoreGoodsListApi;
import com.daltetia.ouyu.R;

public class FrgNewGoods extends BaseFrg {
    public MPageListView mMPageListView;
    private String mid;

    private void getStoreGoods(String mid) {
        StoreGoodsListApi api = ProtoFactory.createStoreGoodsListApi();
        api.withTypeFilter(mid, Double.valueOf(2.0d));
        this.mMPageListView.setApiUpdate(api);
        this.mMPageListView.setDataFormat(new MiniGoodsGridProvider2());
        this.mMPageListView.reload();
    }

    private void initView() {
        this.mMPageListView = (MPageListView) findViewById(2131755285);
    }

    protected void create(Bundle savedInstanceState) {
        setContentView(2130969010);
        initView();
        loaddata();
    }

    public void loaddata() {
        // mid is read here rather than in create, so each loaddata call takes the current intent
        // value.
        this.mid = getActivity().getIntent().getStringExtra("mid");
        getStoreGoods(this.mid);
    }

    public void setActionBar(ActionBar actionBar, Context context) {
        // A fresh Headlayout is added to the supplied action bar, with its back button bound to
        // the hosting activity.
        Headlayout headlayout = new Headlayout(getContext());
        actionBar.addView(headlayout);
        headlayout.bindBackListener(getActivity());
        headlayout.setLeftBackground(R.drawable.bt_back_n);
        headlayout.setTitle("新品");
    }
}
