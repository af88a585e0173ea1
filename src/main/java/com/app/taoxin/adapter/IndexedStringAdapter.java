/*
 * Lists strings through NumberedTextHolder, giving each row a number alongside its text, which is
 * passed on unchanged.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.NumberedTextHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class IndexedStringAdapter extends ArrayItemAdapter<String> {

    public IndexedStringAdapter(Context _context, List<String> models) {
        super(_context, models);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        String str = getItemAt(i);
        if (view == null)
            view = NumberedTextHolder.create(getContext(), viewGroup);
        NumberedTextHolder holder = (NumberedTextHolder) view.getTag();
        // Numbers count from one: position 0 is shown as 1 and position 4 as 5.
        holder.bind(i + 1, str);
        return view;
    }
}
