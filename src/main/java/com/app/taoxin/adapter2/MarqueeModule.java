/*
 * Adapter row that passes a single LabelItem to a MarqueeHolder's bindNotice. The holder's view is
 * inflated only when no view is offered for reuse.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.MarqueeHolder;
import com.app.taoxin.model2.LabelItem;
import com.mdx.framework.adapter.AdapterItem;

public class MarqueeModule extends AdapterItem<LabelItem> {

	public LabelItem label;

	public MarqueeModule(LabelItem label) {
		this.viewType = 8223;
		this.label = label;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = MarqueeHolder.inflate5(context, null);
		MarqueeHolder holder = (MarqueeHolder) convertView.getTag();
		// The tag must be a MarqueeHolder, and a null label is forwarded without a check.
		holder.bindNotice(label);
		return convertView;
	}

}
