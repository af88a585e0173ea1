/*
 * Renders a list of content items by asking a ServiceAdapter for each item's dropdown view and
 * adding those views, in order, to one LinearLayout rather than to a list widget.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.app.taoxin.adapter.ServiceAdapter;
import com.app.taoxin.model2.ContentItem;
import com.daltetia.psocial.R;

import java.util.List;

public class DropdownHolder extends BaseHolder {
	public LinearLayout container;
	public ServiceAdapter adapter;

	public DropdownHolder(View r) {
		this.rootView = r;
		this.context = rootView.getContext();
		init();
	}

	@SuppressLint("InflateParams")
	public static View inflate4(final Context context, final ViewGroup parent) {
		View v = LayoutInflater.from(context).inflate(
				R.layout.listitem_spinner, null);
		v.setTag(new DropdownHolder(v));
		return v;
	}

	private void init() {
		rootView.setTag(this);
		bindViews();
	}

	private void bindViews() {
		container = (LinearLayout) rootView.findViewById(R.id.ll_items);
	}

	public void setItems(List<ContentItem> datas) {
		adapter = new ServiceAdapter(context, datas);
		// Clearing first lets a recycled row be rebound without keeping the previous items.
		if (container != null && container.getChildCount() > 0) {
			container.removeAllViews();
		}

		for (int i = 0; i < datas.size(); i++) {
			// No view is offered for reuse and no parent is given, so each position is asked for
			// its view from scratch.
			View v = adapter.getDropDownView(i, null, null);
			container.addView(v);
		}
	}
}
