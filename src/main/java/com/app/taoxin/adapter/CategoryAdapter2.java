/*
 * Renders each MCategory through CategoryHolder2, passing its position too. When a row is tapped
 * it opens FrgFxFujindequnErji in a TitleAct with the whole category under the "data" key.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgFxFujindequnErji;
import com.app.taoxin.item.CategoryHolder2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.fx.proto.MCategory;

import java.util.List;

public class CategoryAdapter2 extends ArrayItemAdapter<MCategory> {

    public CategoryAdapter2(Context _context, List<MCategory> models) {
        super(_context, models);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MCategory category = getItemAt(i);
        if (view == null)
            view = CategoryHolder2.create(getContext(), viewGroup);
        CategoryHolder2 holder = (CategoryHolder2) view.getTag();
        // The holder receives the position i as well as the item, so what it draws may depend on
        // where the row sits.
        holder.bind(category, i);
        // Set again on every bind so a reused view navigates for its current category.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgFxFujindequnErji.class, TitleAct.class, "data", category);
            }
        });
        return view;
    }
}
