/*
 * Shows search results for market posts in a grid-style list, filtered by the marketTypeId and
 * searchTitle extras from the launching intent. create reads both extras, binds the list and runs
 * the request once.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.daltetia.psocial.R;
import com.app.taoxin.provider.MarketInfoGridProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;

public class FrgJishiResult extends BaseFrg {

    public MPageListView mMPageListView;
    public String marketTypeId = "";
    public String searchTitle = ""; //搜索标题

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_jishi_result);
        marketTypeId = getActivity().getIntent().getStringExtra("marketTypeId");
        searchTitle = getActivity().getIntent().getStringExtra("searchTitle");
        initView();
        loaddata();
    }

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.lv_peopleList);
    }

    private void initView() {
        findVMethod();
    }


    @Override
    public void setActionBar(ActionBar ac, Context cxt) {
        super.setActionBar(ac, cxt);
        mHeadlayout.setTitle("搜索结果");
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new MarketInfoGridProvider());
        // The two extras fill the first and second filters of the same request FrgJishiList uses;
        // an extra that was not supplied arrives here as null.
        mMPageListView.setApiUpdate(ProtoFactory.createMarketInfoListRequest().set(marketTypeId, searchTitle, "", ""));
        mMPageListView.reload();
    }
}
