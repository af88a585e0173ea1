/*
 * Holds one category cell. create inflates item_category2 and tags it with a holder whose
 * constructor binds the icon and title views, and bindCategory copies an MSocialActivityCategory's
 * icon and title into them. The holder itself is registered as the title's click listener.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.lcwh.proto.MSocialActivityCategory;
import com.daltetia.ouyu.R;

public class CategoryItemHolder2 extends BaseHolder {

    public MImageView categoryIcon; // 分类图标
    public TextView categoryTitle; // 分类title

    public CategoryItemHolder2 (View v) {
        rootView = v;
        context = rootView.getContext();
        bindViews();
    }

    @SuppressLint("InflateParams")
    public static View create (Context context, ViewGroup parent) {
        View parentView = LayoutInflater.from(context).inflate(
                R.layout.item_category2, null);
        parentView.setTag(new CategoryItemHolder2(parentView) );

        return parentView;
    }

    public void bindCategory (final MSocialActivityCategory category) {

        // The icon object goes straight to MImageView.setObj, and the title is written on every
        // bind, so a reused cell shows only this category's title.
        categoryIcon.setObj(category.icon);
        categoryTitle.setText(category.title);

    }

    private void bindViews () {
        rootView.setTag(this);

        categoryIcon = (MImageView) rootView.findViewById(R.id.iv_category_icon);
        categoryTitle = (TextView) rootView.findViewById(R.id.tv_category_title);

        categoryTitle.setOnClickListener(this);

    }

    @Override
    public void onClick (View v) {
        v.getId();
    }

}
