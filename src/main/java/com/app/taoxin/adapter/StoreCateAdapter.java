/*
 * Lists MStoreCate categories through CategoryHolder3, making a new row only when none is passed
 * in and rebinding it each time.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CategoryHolder3;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MStoreCate;

import java.util.List;

public class StoreCateAdapter extends ArrayItemAdapter<MStoreCate> {

    public StoreCateAdapter(Context _context, List<MStoreCate> models) {
        super(_context, models);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MStoreCate cate = getItemAt(i);
        if (view == null)
            view = CategoryHolder3.create(getContext(), viewGroup);
        // Works only if reused rows carry a CategoryHolder3 in their tag.
        CategoryHolder3 holder = (CategoryHolder3) view.getTag();
        holder.bind(cate);
        return view;
    }
}
