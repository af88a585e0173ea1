/*
 * Displays MMiniGoods items in GoodsHolder5 rows, passing every row the same price and label given
 * at construction.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsHolder5;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MMiniGoods;

import java.util.List;

public class MiniGoodsPriceAdapter extends ArrayItemAdapter<MMiniGoods> {

    /**
     * Boxed so it can stay null: the two-argument constructor sets neither price nor label, and
     * bind then receives null for both.
     */
    Double price;
    String label;

    public MiniGoodsPriceAdapter(Context context, List<MMiniGoods> dataSource) {
        super(context, dataSource);
    }

    public MiniGoodsPriceAdapter(Context context, List<MMiniGoods> dataSource,double price,String label) {
        super(context, dataSource);
        this.price=price;
        this.label=label;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MMiniGoods bean = getItemAt(position);
        if (convertView == null) {
            convertView = GoodsHolder5.create(getContext(), parent);
        }


        GoodsHolder5 h=(GoodsHolder5)convertView.getTag();
        // Every row gets the same price and label; only the goods item changes from one position
        // to the next.
        h.bind(bean,price,label);

        return convertView;
    }

}
