/*
 * Shows MMarketInfo data through MarketItemHolder rows: a row is built only when no recycled view
 * exists, then its tagged holder is rebound via bindInfo.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.MarketItemHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MMarketInfo;

import java.util.List;

public class MarketInfoCardAdapter extends ArrayItemAdapter<MMarketInfo>{

    public MarketInfoCardAdapter(Context context, List<MMarketInfo> dataSource) {
        super(context, dataSource);
    }


    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MMarketInfo bean = getItemAt(position);
        if (convertView == null) {
            convertView = MarketItemHolder.create(getContext(), parent);
        }

        // Recycled views must carry a MarketItemHolder tag, or the cast throws.
        MarketItemHolder h = (MarketItemHolder) convertView.getTag();
        h.bindInfo(bean);

        return convertView;
    }

}
