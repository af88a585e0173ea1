/*
 * Fills a GuessGoodsHolder row by calling its load with the constructor text. The item's goods
 * list data is not read here.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.GuessGoodsHolder;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MMiniGoodsList;

public class StringMiniGoodsAdapter extends AdapterItem<MMiniGoodsList> {

    private String text;

    public StringMiniGoodsAdapter(String text) {
        this.text = text;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = GuessGoodsHolder.create(context, null);
        }
        GuessGoodsHolder holder = (GuessGoodsHolder) view.getTag();
        // load is called on every createView, so each rebind of the row repeats it with the same
        // text.
        holder.load(text);
        return view;
    }
}
