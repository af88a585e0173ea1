/*
 * Lists PoiItem search results by inflating rows through SearchAddressHolder and binding each one
 * through the holder stored in the view's tag.
 */
package com.daltetia.shoppingcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.shoppingcar.viewholder.SearchAddressHolder;

import java.util.List;

/**
 * Places found by a keyword search on the address picker.
 */
public class PoiAdapter extends ArrayItemAdapter<PoiItem> {

    public PoiAdapter(Context context, List<PoiItem> list) {
        super(context, list);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = SearchAddressHolder.inflate(getContext(), parent);
        }
        ((SearchAddressHolder) convertView.getTag()).bind(getItemAt(position));
        return convertView;
    }
}
