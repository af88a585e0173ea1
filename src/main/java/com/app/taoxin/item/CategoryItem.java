package com.app.taoxin.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.adapter.CateAdapter3;
import com.daltetia.fx.proto.MCategory;

/**
 * A store's second-level category (FrgStoreFenlei): its title over a grid of its sub-categories, each
 * opening that store's goods of the sub-category (CateHolder).
 */
public class CategoryItem extends CategoryGridHolder {

    public CategoryItem(View rootView) {
        super(rootView);
    }

    public static View create(Context context, ViewGroup parent) {
        return new CategoryItem(LayoutInflater.from(context).inflate(2130969224, null)).rootView;
    }

    /** mid: the store whose goods the sub-categories open. */
    public void bind(MCategory model, String mid) {
        titleView.setText(model.title);
        gridView.setAdapter(new CateAdapter3(context, model.sons, mid));
    }
}
