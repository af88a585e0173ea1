/*
 * Hosts a paged list that loads try-center entries of one type. loadData gives the list a data
 * source and an update API for the same type and then reloads it.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.taoxin.provider.TryCenterSource;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.ouyulib.R;

@SuppressWarnings("unused")
public class PageListHolder extends BaseHolder {
    public LinearLayout layout;
    public MPageListView pageList;

    @SuppressLint("InflateParams")
    static public View create(Context context, ViewGroup parent) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_pagelist, null);
        rootView.setTag(new PageListHolder(rootView));
        return rootView;
    }

    public PageListHolder(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        init();
    }

    private void init() {
        rootView.setTag(this);
        bindViews();
    }

    private void bindViews() {
        layout = (LinearLayout) rootView.findViewById(R.id.mLinearLayout);
        pageList = (MPageListView) rootView.findViewById(2131755285);
    }

    public void loadData(int type) {
        // Both the source and the API are set before reload, so the first page is fetched with the
        // new type and parsed by the matching source. Calling loadData again with another type
        // replaces both and starts over.
        pageList.setDataFormat(new TryCenterSource(type));
        // The API takes the type as a Double, so the int is boxed here; for example, 2 becomes
        // 2.0.
        pageList.setApiUpdate(ProtoFactory.createTryCenterListApi().withType(Double.valueOf(type)));
        pageList.reload();
    }
}
