/*
 * Supplies rows for MMoney entries, each drawn by a MoneyLogHolder.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.MoneyLogHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MMoney;

import java.util.List;

public class MoneyAdapter extends ArrayItemAdapter<MMoney> {
	public MoneyAdapter(Context context, List<MMoney> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MMoney item = this.getItemAt(position);
		
		// A new row is made only when none is recycled; the holder from its tag is then filled
		// with this position's money entry.
		if (convertView == null) {
			convertView = MoneyLogHolder.create(this.getContext(), parent);
		}
		MoneyLogHolder holder = (MoneyLogHolder) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
