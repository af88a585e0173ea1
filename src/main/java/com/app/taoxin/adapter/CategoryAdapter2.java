package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgFxFujindequnErji;
import com.app.taoxin.item.CategoryHolder2;
import com.mdx.framework.adapter.c_2;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.g.f;
import com.daltetia.fx.proto.MCategory;

import java.util.List;

/**
 * Category rows. A tap hands f.a FrgFxFujindequnErji and the whole category object under "data".
 */
public class CategoryAdapter2 extends c_2<MCategory> {

    public CategoryAdapter2(Context _context, List<MCategory> models) {
        super(_context, models);
    }

    @Override
    public View a(int i, View view, ViewGroup viewGroup) {
        final MCategory category = c(i);
        if (view == null)
            view = CategoryHolder2.create(e(), viewGroup);
        CategoryHolder2 holder = (CategoryHolder2) view.getTag();
        holder.bind(category, i);
        // Replaced on each bind. The final capture keeps the tap tied to this row's category even
        // after the view is recycled.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                f.a(e(), FrgFxFujindequnErji.class, TitleAct.class, "data", category);
            }
        });
        return view;
    }
}
