/*
 * Adapter row whose public status string, assigned after construction, is forwarded to a
 * RushBuyHolder's onStatusChanged each time the view is built or reused.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.RushBuyHolder;
import com.mdx.framework.adapter.AdapterItem;

public class DividerModule extends AdapterItem<String> {

	public String status;

	public DividerModule() {
		this.viewType = 8240;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = RushBuyHolder.createView(context, null);
		RushBuyHolder holder = (RushBuyHolder) convertView.getTag();
		// A status that was never set reaches the holder as null.
		holder.onStatusChanged(status);
		return convertView;
	}

}
