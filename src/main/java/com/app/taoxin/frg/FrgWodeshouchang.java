/*
 * Shows the user's favourites in two tabs, goods and stores, each backed by its own request and
 * row source. create loads the goods list first and only then attaches the tab listeners, so that
 * first load does not depend on a check event.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.app.taoxin.provider.MiniGoodsListSource;
import com.app.taoxin.provider.StoreListSource2;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.GoodsCollectListRequest;
import com.daltetia.fx.proto.request.StoreCollectListApi;
import com.daltetia.ouyu.R;

public class FrgWodeshouchang extends BaseFrg {
    public RadioButton rbtn_store;
    public RadioButton rbtn_goods;
    public MPageListView mMPageListView;

    private void getGoodsCollect() {
        // Each call builds a new request, so no state carries over between loads. loadAll
        // configures the request before the list receives it, and reload runs last.
        GoodsCollectListRequest api = ProtoFactory.createGoodsCollectListRequest();
        api.loadAll();
        mMPageListView.setApiUpdate(api);
        mMPageListView.setDataFormat(new MiniGoodsListSource());
        mMPageListView.reload();
    }

    private void getStoreCollect() {
        StoreCollectListApi api = ProtoFactory.createStoreCollectListApi();
        api.withDefaults();
        mMPageListView.setApiUpdate(api);
        mMPageListView.setDataFormat(new StoreListSource2());
        mMPageListView.reload();
    }

    private void initView() {
        rbtn_store = (RadioButton) findViewById(R.id.rbtn_store);
        rbtn_goods = (RadioButton) findViewById(R.id.rbtn_goods);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wodeshouchang);
        initView();
        loaddata();

    }

    public void loaddata() {
        getGoodsCollect();

        // The listeners are attached after the first load, so a checked state set in the layout
        // does not cause a second goods load here. Only later check events reload the list.
        rbtn_goods.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    getGoodsCollect();
                }
            }
        });
        rbtn_store.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
                if (isChecked) {
                    getStoreCollect();
                }
            }
        });
    }


    @Override
    public void setActionBar(ActionBar mActionBar, Context context) {
        Headlayout h = new Headlayout(getContext());
        mActionBar.addView(h);
        h.bindBackListener(getActivity());
        h.setLeftBackground(R.drawable.bt_back_n);
        h.setTitle("收藏");
    }
}
