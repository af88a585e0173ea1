/*
 * Shows MMarketInfo items as MarketInfoHolder rows, creating a row view only when none is
 * recycled, and rebinding the holder from the view tag through bindInfo.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.MarketInfoHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MMarketInfo;

import java.util.List;

public class MarketInfoAdapter extends ArrayItemAdapter<MMarketInfo> {
    public MarketInfoAdapter(Context context, List<MMarketInfo> dataSource) {
        super(context, dataSource);
    }


    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MMarketInfo bean = getItemAt(position);
        if (convertView == null) {
            convertView = MarketInfoHolder.create(getContext(), parent);
        }

        // Works only with views from MarketInfoHolder.create; a view carrying another holder type
        // makes this cast throw.
        MarketInfoHolder h = (MarketInfoHolder) convertView.getTag();
        h.bindInfo(bean);

        return convertView;
    }

}
