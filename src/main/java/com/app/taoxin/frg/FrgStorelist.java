/*
 * Searches stores by a keyword from the activity intent and shows the results in a paged list,
 * with an empty-state image that a successful reply shows or hides. create sets the layout and
 * finds the image and list, then loaddata configures the search API, row format and load listener
 * before reloading.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.taoxin.provider.StoreListSource2;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.MStoreList;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.SearchStoreApi;
import com.daltetia.psocial.R;

public class FrgStorelist extends BaseFrg {

    private String keyword = "";
    public MPageListView mMPageListView;
    public ImageView iv_empty_logo;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_storelist);
        // Replaces the "" default; if the intent lacks the extra, getStringExtra returns null and
        // that is what withKeyword receives.
        keyword = getActivity().getIntent().getStringExtra("keyword");
        initView();
        loaddata();
    }

    private void initView() {
        iv_empty_logo = (ImageView) findViewById(R.id.iv_empty_logo);
        // The image is set here, but its visibility is changed only by the load listener below.
        iv_empty_logo.setImageResource(R.mipmap.icon_empty_storelist);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        GoodsList(keyword);
    }

    private void GoodsList(String keyword) {
        SearchStoreApi api = ProtoFactory.createSearchStoreApi();
        api.withKeyword(keyword);

        mMPageListView.setDataFormat(new StoreListSource2());
        mMPageListView.setApiUpdate(api);
        mMPageListView.setOnDataLoaded(new MListView.DataLoadedListener() {

            @Override
            public void onDataLoaded(ApiResult msg) {
                // A failed reply or one without data leaves the image as it is; otherwise an empty
                // list shows it and any rows hide it, e.g. 0 stores makes it VISIBLE and 3 makes
                // it GONE.
                if (msg.getCode() == 0 && msg.getData() != null) {
                    MStoreList storeList = (MStoreList) msg.getData();
                    if (storeList.list.size() > 0) {
                        iv_empty_logo.setVisibility(View.GONE);
                    } else {
                        iv_empty_logo.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onLoadStart() {

            }
        });
        // Reload comes last so the first page already uses the listener and format set above.
        mMPageListView.reload();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        Headlayout headlayout = new Headlayout(getContext());
        actionBar.addView(headlayout);
        headlayout.bindBackListener(getActivity());
        headlayout.setLeftBackground(com.daltetia.ouyu.R.drawable.bt_back_n);
        headlayout.setTitle("商家列表");
    }
}
