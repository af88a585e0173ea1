/*
 * Shows a store's hot-sale list: a header and a container of rows built by HotSaleAdapter. setData
 * replaces the adapter, clears old rows and adds one row per PoiInfo. It then makes the header
 * open FrgStoreDetail with the store mid and a type of 1.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.taoxin.R;
import com.app.taoxin.adapter.HotSaleAdapter;
import com.app.taoxin.frg.FrgStoreDetail;
import com.app.taoxin.model2.PoiInfo;
import com.mdx.framework.activity.TitleAct;

import java.util.List;

public class StoreListHolder extends BaseHolder {
    public StoreListHolder(View view) {
        this.rootView = view;
        this.context = view.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_store_list, null);
        StoreListHolder h = new StoreListHolder(v);
        v.setTag(h);
        return v;
    }

    private void bindViews() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        header = (LinearLayout) rootView.findViewById(R.id.ll_header);
        container = (LinearLayout) rootView.findViewById(R.id.container);
    }

    public LinearLayout header, container;
    /**
     * Replaced on every setData; the rows in the container come from the most recent adapter.
     */
    public HotSaleAdapter adapter;

    public void setData(final String mid, List<PoiInfo> poiInfos) {
        this.adapter = new HotSaleAdapter(context, mid, poiInfos);
        // Clearing first keeps a rebind from stacking rows; an empty list leaves the container
        // with no rows.
        if (container != null && container.getChildCount() > 0) {
            container.removeAllViews();
        }

        for (int i = 0; i < poiInfos.size(); i++) {
            // convertView is null, so each index gets a freshly built row.
            container.addView(adapter.getDropDownView(i, null, null));
        }

        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                com.mdx.framework.util.ActivityLauncher.startActivity(context, FrgStoreDetail.class, com.mdx.framework.activity.TitleAct.class,"mid",mid,"type",1);
            }
        });
    }
}
