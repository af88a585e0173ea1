/*
 * Shows MStoreCardLog entries in StoreCardLogHolder rows and passes each holder a scale factor
 * along with its item. The two constructors differ only in whether that factor is supplied.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.StoreCardLogHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MStoreCardLog;

import java.util.List;

public class CardLogAdapter2  extends ArrayItemAdapter<MStoreCardLog> {
	/**
	 * Stays 1 when the two-argument constructor is used; the same value goes to every holder's
	 * bind.
	 */
	double scale=1;
	public CardLogAdapter2(Context context, List<MStoreCardLog> binder) {
		super(context, binder);
	}
	public CardLogAdapter2(Context context, List<MStoreCardLog> binder,double scale) {
		super(context, binder);
		this.scale= scale;
	}
	
	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MStoreCardLog item = this.getItemAt(position);
		
		// A row is created only when none is offered for reuse, and its holder is then refilled
		// with this position's log and the scale.
		if (convertView == null) {
			convertView = StoreCardLogHolder.create(this.getContext(), parent);
		}
		StoreCardLogHolder holder = (StoreCardLogHolder) convertView.getTag();
		holder.bind(item,scale);
		return convertView;
	}

}
