/*
 * Inflates a horizontally scrolling list of categories and refills it from an MCategoryList on
 * each bind. The holder owns one list object whose contents bind swaps out, and each bind hands
 * that list to a new CategoryAdapter2 on the HorizontalListView. The view is tagged with its
 * holder so it can be reused.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.adapter.CategoryAdapter2;
import com.mdx.framework.widget.HorizontalListView;
import com.daltetia.fx.proto.MCategory;
import com.daltetia.fx.proto.MCategoryList;

import java.util.ArrayList;
import java.util.List;

public class CategoryListHolder extends BaseHolder {
    public HorizontalListView categoryList;

    /**
     * bind replaces the contents, so each call holds only the latest data.list.
     */
    public List<MCategory> categories = new ArrayList<MCategory>();

    public CategoryListHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();
        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context mContext, ViewGroup mViewGroup) {
        View view = LayoutInflater.from(mContext).inflate(2130969247, null);
        CategoryListHolder holder = new CategoryListHolder(view);
        view.setTag(holder);
        return view;
    }

    private void initViews() {
        rootView.setTag(this);
        categoryList = (HorizontalListView) rootView.findViewById(2131756537);
    }

    public void bind(MCategoryList data) {
        // Clearing before adding is what keeps old entries out: binding a list of 5 and then one
        // of 2 leaves 2 entries, not 7. data.list must be non-null, because ArrayList.addAll
        // throws on null.
        categories.clear();
        categories.addAll(data.list);
        // Each bind builds a fresh adapter over the same list.
        categoryList.setAdapter(new CategoryAdapter2(context, categories));
    }

}
