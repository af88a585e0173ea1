/*
 * Shows each string as a row title via TitleHolder, reusing any passed-in view and creating one
 * only when none is given.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.TitleHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class StringAdapter extends ArrayItemAdapter<String> {

    public StringAdapter(Context _context, List<String> models) {
        super(_context, models);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        String str = getItemAt(i);
        if (view == null)
            view = TitleHolder.create(getContext(), viewGroup);
        TitleHolder holder = (TitleHolder) view.getTag();
        // Called for new and reused rows alike, so a reused row is given the title at position i.
        holder.setTitle(str);
        return view;
    }
}
