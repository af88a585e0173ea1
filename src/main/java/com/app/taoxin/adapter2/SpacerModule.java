/*
 * Adapter row that shows its public text field through a RedPacketLogHolder's showText. The text
 * is assigned after construction.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.RedPacketLogHolder;
import com.mdx.framework.adapter.AdapterItem;

public class SpacerModule extends AdapterItem<String> {

	public String text;

	public SpacerModule() {
		this.viewType = 8210;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = RedPacketLogHolder.create(context, null);
		RedPacketLogHolder holder = (RedPacketLogHolder) convertView.getTag();
		// The text is null here unless a caller has set it.
		holder.showText(text);
		return convertView;
	}

}
