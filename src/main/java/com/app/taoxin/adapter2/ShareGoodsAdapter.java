/*
 * Backs a selectable goods row. The holder receives both the goods and this adapter, so it can
 * read and change the text and shared state kept here.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.CheckGoodsHolder;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.fx.proto.MMiniGoods;

public class ShareGoodsAdapter extends AdapterItem<MMiniGoods> {

    public String text;
    public MMiniGoods goods;
    public boolean shared = false;

    public ShareGoodsAdapter(MMiniGoods goods) {
        this.viewType = 8044;
        this.goods = goods;
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = CheckGoodsHolder.create(context, null);
        }
        CheckGoodsHolder holder = (CheckGoodsHolder) view.getTag();
        // The tag cast requires a recycled view made by CheckGoodsHolder.create.
        holder.bind(goods, ShareGoodsAdapter.this);
        return view;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Every call, even one with an unchanged value, stores the flag and then sends code 1 with an
     * empty string to the name FrgShareGoods through the framework executor.
     */
    public void setShared(boolean shared) {
        this.shared = shared;
        FrameworkInit.executor.send("FrgShareGoods", 1, "");
    }
}
