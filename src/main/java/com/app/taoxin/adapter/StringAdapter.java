package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.TitleHolder;
import com.mdx.framework.adapter.c_2;

import java.util.List;

/**
 * One title row per string. IndexedStringAdapter shows the same list with row numbers.
 */
public class StringAdapter extends c_2<String> {

    public StringAdapter(Context _context, List<String> models) {
        super(_context, models);
    }

    @Override
    public View a(int i, View view, ViewGroup viewGroup) {
        String str = c(i);
        if (view == null)
            view = TitleHolder.create(e(), viewGroup);
        TitleHolder holder = (TitleHolder) view.getTag();
        holder.setTitle(str);
        return view;
    }
}
