/*
 * Feeds MOrderGoods items to ItemMyOrderGoodsInfoLayout rows and hands each row the same type and
 * tag, both fixed at construction.
 */
package com.daltetia.shoppingcar.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MOrderGoods;
import com.daltetia.shoppingcar.widget.ItemMyOrderGoodsInfoLayout;

import java.util.List;

/**
 * Goods rows of the order detail screen.
 */
public class OrderGoodsInfoAdapter extends ArrayItemAdapter<MOrderGoods> {
    /**
     * The adapter never reads type or tag itself; both are passed unchanged to every row's
     * bindData.
     */
    private int type;
    private String tag;

    public OrderGoodsInfoAdapter(Context context, List<MOrderGoods> list, int type, String tag) {
        super(context, list);
        this.type = type;
        this.tag = tag;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        // A view is created only when none is recycled, and bindData then overwrites whatever the
        // reused view showed before.
        if (convertView == null) {
            convertView = new ItemMyOrderGoodsInfoLayout(getContext());
        }
        ((ItemMyOrderGoodsInfoLayout) convertView).bindData(getItemAt(position), type, tag);
        return convertView;
    }
}
