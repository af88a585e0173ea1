/*
 * Adapter row that shows a DarenxiuEntry array through a DarenxiuHolder. It builds the holder's
 * view when none is given and binds the array on every call.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.DarenxiuHolder;
import com.app.taoxin.view.DarenxiuEntry;
import com.mdx.framework.adapter.AdapterItem;

public class CouponModule extends AdapterItem<DarenxiuEntry[]> {

	public DarenxiuEntry[] entries;

	public CouponModule(DarenxiuEntry[] entries) {
		this.entries = entries;
		this.viewType = 8018;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = DarenxiuHolder.createView(context, null);
		DarenxiuHolder holder = (DarenxiuHolder) convertView.getTag();
		// The array is forwarded as held, without a copy or a null check.
		holder.bindItems(entries);
		return convertView;
	}

}
