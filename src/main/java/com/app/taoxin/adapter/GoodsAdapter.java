/*
 * Lists mini goods through MiniGoodsHolder2. A tap opens FrgGoodsDetail in a TitleAct with the
 * goods id as "mid", then sends the same id with message code 1 under the name FrgGoods.
 */
package com.app.taoxin.adapter;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.frg.FrgGoodsDetail;
import com.app.taoxin.item.MiniGoodsHolder2;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.fx.proto.MMiniGoods;

import java.util.List;

public class GoodsAdapter extends ArrayItemAdapter<MMiniGoods>{
	public GoodsAdapter(Context context, List<MMiniGoods> items) {
		super(context, items);

	}

	@Override
	public View createItemView(final int i, View view, ViewGroup viewGroup) {
		final MMiniGoods item = getItemAt(i);
		if (view == null) {
			view = MiniGoodsHolder2.create(getContext(), viewGroup);
		}
		MiniGoodsHolder2 c = (MiniGoodsHolder2) view.getTag();
		c.bind(item);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// i is captured as final and the item is read again at tap time, so both calls use
				// the id of whatever item sits at that position when it is tapped.
				ActivityLauncher.startActivity(getContext(), FrgGoodsDetail.class,TitleAct.class,"mid",getItemAt(i).id);
                FrameworkInit.executor.send("FrgGoods", 1, getItemAt(i).id);
			}
		});
		return view;
	}
}
