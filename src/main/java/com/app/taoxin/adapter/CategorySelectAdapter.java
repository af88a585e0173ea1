/*
 * Shows categories as CategoryTabHolder tabs and marks the row whose position equals
 * selectedIndex; the first tab starts out selected.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CategoryTabHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MCategory;

import java.util.List;

public class CategorySelectAdapter extends ArrayItemAdapter<MCategory> {

    /**
     * Starts at 0; an index outside the list, such as -1, marks no row.
     */
    private int selectedIndex = 0;

    public CategorySelectAdapter(Context context, List<MCategory> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MCategory item = getItemAt(i);
        if (view == null) {
            view = CategoryTabHolder.create(getContext(), viewGroup);
        }
        CategoryTabHolder d = (CategoryTabHolder) view.getTag();
        d.bind(item, selectedIndex == i);
        return view;
    }

    //设置选中的item UI样式
    public void setSelectedIndex(int selectedIndex) {
        // Only stores the index; rows pick it up the next time createItemView binds them, so the
        // list must be redrawn for the change to show.
        this.selectedIndex = selectedIndex;
    }
}
