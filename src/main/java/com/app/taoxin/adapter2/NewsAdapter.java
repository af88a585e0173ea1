/*
 * Binds the item's news data to a NewsHolder2 row, reading getData afresh at each bind and caching
 * it in news.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.NewsHolder2;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MNews;

public class NewsAdapter extends AdapterItem<MNews> {

    public MNews news;

    public NewsAdapter() {
        this.viewType = 8245;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = NewsHolder2.create(context, null);
        }
        news = getData();
        // Requires a recycled view built by NewsHolder2.create, since its tag is cast to that
        // holder.
        NewsHolder2 holder = (NewsHolder2) view.getTag();
        holder.bind(news);
        return view;
    }
}
