/*
 * Shows MNews entries in NewsHolder rows, creating a row only when none is recycled and rebinding
 * on every call so a reused row shows the current news item.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.NewsHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MNews;

import java.util.List;

public class NewsAdapter extends ArrayItemAdapter<MNews> {
    public NewsAdapter(Context context, List<MNews> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final MNews item = getItemAt(i);
        if (view == null) {
            view = NewsHolder.create(getContext(), viewGroup);
        }
        // The tag must be the NewsHolder that create stored, or this cast fails.
        NewsHolder c = (NewsHolder) view.getTag();
        c.bind(item);
        return view;
    }
}
