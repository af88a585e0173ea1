/*
 * Adapter row that hands a LinkItem array to a NewsFlipperHolder through bindNews. The view is
 * created only when none is recycled.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.NewsFlipperHolder;
import com.app.taoxin.view.LinkItem;
import com.mdx.framework.adapter.AdapterItem;

public class NoticeModule extends AdapterItem<LinkItem[]> {

	public LinkItem[] links;

	public NoticeModule(LinkItem[] links) {
		this.viewType = 8040;
		this.links = links;
	}

	@Override
	public View createView(Context context, View convertView) {
		if (convertView == null)
			convertView = NewsFlipperHolder.createView(context, null);
		NewsFlipperHolder holder = (NewsFlipperHolder) convertView.getTag();
		// The same array is passed each time, so element changes the caller makes are visible at
		// the next bind.
		holder.bindNews(links);
		return convertView;
	}

}
