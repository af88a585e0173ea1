/*
 * Supplies list rows for MFocus items, each drawn by a FocusHolder3.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.FocusHolder3;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MFocus;

import java.util.List;

public class FocusListAdapter extends ArrayItemAdapter<MFocus> {
	public FocusListAdapter(Context context, List<MFocus> binder) {
		super(context, binder);
	}

	@Override
	public View createItemView(int position, View convertView, ViewGroup parent) {
		MFocus item = this.getItemAt(position);
		
		// A row is created only when there is none to recycle; its tagged holder is then bound to
		// the focus entry at this position.
		if (convertView == null) {
			convertView = FocusHolder3.create(this.getContext(), parent);
		}
		FocusHolder3 holder = (FocusHolder3) convertView.getTag();
		holder.bind(item);
		return convertView;
	}

}
