/*
 * Shows MSalesAct entries in SalesBannerHolder rows. A row is built only when no recycled one is
 * given, and each call binds the current item through the holder in the view tag; rows have no
 * click handling here.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.SalesBannerHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MSalesAct;

import java.util.List;

public class SalesActAdapter2 extends ArrayItemAdapter<MSalesAct> {

    public SalesActAdapter2(Context context, List<MSalesAct> array) {
        super(context, array);
    }

    @Override
    public View createItemView(final int position, View convertView, ViewGroup parent) {
        MSalesAct item = getItemAt(position);

        if (convertView == null) {
            convertView = SalesBannerHolder.create(getContext(), parent);
        }
        ((SalesBannerHolder) convertView.getTag()).bind(item);
        return convertView;
    }
}
