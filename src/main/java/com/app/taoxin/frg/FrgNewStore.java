/*
 * Shows a promotional list for a sales id, with a header image, an optional background colour and
 * rows that are either goods or stores. create copies mid, type, headImg, color and remark from
 * the activity intent and then hands over to FrgBaseListview. The overridden findVMethod adds the
 * header view and colour, and loaddata picks the request by type. The right header button opens a
 * store URL for the same mid.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.taoxin.AppConfig;
import com.app.taoxin.provider.GoodsStoreSource;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MImageView;
import com.daltetia.fx.proto.ProtoFactory;

public class FrgNewStore extends FrgBaseListview {
    com.daltetia.fx.proto.request.SalesGoodsListRequest apiMGetSalesGoodsList;
    com.daltetia.fx.proto.request.SalesStoreListRequest apiMGetSalesStoreList;
    private String mid = "";
    private int type = 1;
    /**
     * Starts at 3 and is replaced by 1 or 2 in loaddata; for any other type no list is loaded.
     */
    private int redirectType = 3;
    private String headImg = "";
    private String color = "#000000";
    private String remark = "";

    private void initHeadView() {
        View v = View.inflate(getContext(), 2130969558, null);
        this.mMPageListView.addHeaderView(v);
        this.mMPageListView.setDividerHeight(0);
        ((MImageView) v.findViewById(2131756068)).setObj(this.headImg);
    }

    final void openStoreUrl(View v) {
        // The URL always ends in "&type=1", whatever the type field holds.
        AppConfig.openUrl(getActivity(), AppConfig.storeUrlPrefix + this.mid + "&type=1");
    }

    protected void create(Bundle savedInstanceState) {
        // A missing extra sets mid, headImg, color or remark to null, replacing the field
        // defaults; only type falls back, to 1, through getIntExtra.
        this.mid = getActivity().getIntent().getStringExtra("mid");
        this.type = getActivity().getIntent().getIntExtra("type", 1);
        this.headImg = getActivity().getIntent().getStringExtra("headImg");
        this.color = getActivity().getIntent().getStringExtra("color");
        this.remark = getActivity().getIntent().getStringExtra("remark");
        // The fields are filled before super.create, so the overridden findVMethod and loaddata
        // see the intent values whenever the base class calls them.
        super.create(savedInstanceState);
    }

    protected void findVMethod() {
        super.findVMethod();
        initHeadView();
        // isEmpty also covers the null left by a missing "color" extra; a non-empty string that is
        // not a valid colour makes Color.parseColor throw.
        if (!TextUtils.isEmpty(this.color)) {
            this.rl_content.setBackgroundColor(Color.parseColor(this.color));
        }
    }

    public void getMGetSalesGoodsList() {
        this.apiMGetSalesGoodsList = ProtoFactory.createSalesGoodsListRequest();
        this.mMPageListView.setDataFormat(new GoodsStoreSource(this.redirectType, this.remark));
        this.mMPageListView.setApiUpdate(this.apiMGetSalesGoodsList.setSalesId(this.mid));
        this.mMPageListView.reload();
    }

    public void getMGetSalesStoreList() {
        this.apiMGetSalesStoreList = ProtoFactory.createSalesStoreListRequest();
        this.mMPageListView.setDataFormat(new GoodsStoreSource(this.redirectType, this.remark));
        this.mMPageListView.setApiUpdate(this.apiMGetSalesStoreList.setSalesId(this.mid));
        this.mMPageListView.reload();
    }

    public void loaddata() {
        super.loaddata();
        // redirectType is set before the load call because GoodsStoreSource is built with it; e.g.
        // type 2 pairs the store-list request with a source holding 2.
        switch (this.type) {
            case 1:
                this.redirectType = 1;
                getMGetSalesGoodsList();
                return;
            case 2:
                this.redirectType = 2;
                getMGetSalesStoreList();
                return;
            default:
                return;
        }
    }

    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        this.mHeadlayout.setRightBacgroud(2130838111);
        this.mHeadlayout.setRightOnclicker(this::openStoreUrl);
    }
}
