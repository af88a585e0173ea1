/*
 * Shows MRedBonusLog entries as rows through RedBonusLogHolder, creating a row only when the list
 * has none to reuse.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.RedBonusLogHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MRedBonusLog;

import java.util.List;

public class RedBonusLogAdapter extends ArrayItemAdapter<MRedBonusLog> {
	public RedBonusLogAdapter(Context _context, List<MRedBonusLog> models) { 
		super(_context, models);
	}

	@Override
	public View createItemView(int i, View view, ViewGroup viewGroup) {
		MRedBonusLog item = getItemAt(i);
		if(view == null) view = RedBonusLogHolder.create(getContext(), viewGroup);
		// A row's tag must be a RedBonusLogHolder; binding on every call overwrites whatever log a
		// reused row showed.
		RedBonusLogHolder holder = (RedBonusLogHolder) view.getTag();
		holder.bind( item);
		return view;
	}
}
