package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.NumberedTextHolder;
import com.mdx.framework.adapter.c_2;

import java.util.List;

/**
 * Strings shown alongside their row number.
 */
public class IndexedStringAdapter extends c_2<String> {

    public IndexedStringAdapter(Context _context, List<String> models) {
        super(_context, models);
    }

    @Override
    public View a(int i, View view, ViewGroup viewGroup) {
        String str = c(i);
        if (view == null)
            view = NumberedTextHolder.create(e(), viewGroup);
        NumberedTextHolder holder = (NumberedTextHolder) view.getTag();
        // Numbers start at 1. Position 0 shows 1 and position 4 shows 5.
        holder.bind(i + 1, str);
        return view;
    }
}
