/*
 * Presents MMiniGoods items through GoodsHolder3, making a row view only when none is passed in
 * and binding the goods each time.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsHolder3;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MMiniGoods;

import java.util.List;

public class MiniGoodsAdapter2 extends ArrayItemAdapter<MMiniGoods> {

	public MiniGoodsAdapter2(Context _context, List<MMiniGoods> models) {
		super(_context, models);
	}

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        MMiniGoods supply = getItemAt(i);
        if (view == null)
            view = GoodsHolder3.create(getContext(), viewGroup);
        // Reused rows must carry a GoodsHolder3 tag for this cast to work.
        GoodsHolder3 holder = (GoodsHolder3)view.getTag();
        holder.bind(supply);
        return view;
    }
}
