/*
 * Adapts a list of MCate entries for a list view, with CateHolder creating each row and binding it
 * to the entry and the search keyword.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CateHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MCate;

import java.util.List;

public class CateAdapter3 extends ArrayItemAdapter<MCate> {
    /**
     * Set once in the constructor, so every row is bound with the same keyword until a new adapter
     * is built.
     */
    private String keyword;

    public CateAdapter3(Context context, List<MCate> data, String keyword) {
        super(context, data);
        this.keyword = keyword;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        MCate item = getItemAt(position);
        if (convertView == null) {
            convertView = CateHolder.create(getContext(), parent);
        }
        // The cast assumes CateHolder.create stored its holder as the row's tag. Recycled rows are
        // rebound, so none keeps a previous entry.
        CateHolder holder = (CateHolder) convertView.getTag();
        holder.bind(item, keyword);
        return convertView;
    }
}
