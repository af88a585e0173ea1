/*
 * Turns each MCardLog into a list row: createItemView builds a CardLogHolder view only when no
 * recycled view is given, then binds the item together with the adapter's scale factor.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CardLogHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MCardLog;

import java.util.List;

public class CardLogAdapter  extends ArrayItemAdapter<MCardLog>{

    /**
     * Scale factor handed to every bind call; it stays 1 unless the three-argument constructor
     * sets it.
     */
    private double scale =1;

    public CardLogAdapter(Context context, List<MCardLog> dataSource) {
        super(context, dataSource);
    }

    public CardLogAdapter(Context context, List<MCardLog> dataSource,double scale) {
        super(context, dataSource);
        this.scale=scale;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MCardLog bean = getItemAt(position);
        if (convertView == null) {
            convertView = CardLogHolder.create(getContext(), parent);
        }

        CardLogHolder h=(CardLogHolder)convertView.getTag();
        h.bind(bean,scale);

        return convertView;
    }

}
