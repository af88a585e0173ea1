/*
 * Adapts MCategory entries for a list view, with CategoryItem creating rows and binding each to
 * its category and the keyword given at construction.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CategoryItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MCategory;

import java.util.List;

public class CategoryAdapter5 extends ArrayItemAdapter<MCategory> {
    /**
     * Fixed for the adapter's life and passed unchanged to every bind.
     */
    private String keyword;

    public CategoryAdapter5(Context context, List<MCategory> data, String keyword) {
        super(context, data);
        this.keyword = keyword;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MCategory item = getItemAt(position);
        if (convertView == null) {
            convertView = CategoryItem.create(getContext(), parent);
        }
        // The cast assumes CategoryItem.create put the holder in the tag. Binding runs on new and
        // recycled rows alike, so each shows the category at its current position.
        CategoryItem holder = (CategoryItem) convertView.getTag();
        holder.bind(item, keyword);
        return convertView;
    }
}
