/*
 * Carries a filter section into grid item clicks: each click is forwarded with that section to
 * SortFilterHolder.onFilterItemClick, which holds the toggling rules. Instances are made only
 * through newListener.
 */
package com.app.taoxin.item;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.app.taoxin.model.Section;

final class SortItemClickListener implements OnItemClickListener {

	private final Section filter;
	
	private SortItemClickListener(Section filter) {
		this.filter = filter;
	}

	public static OnItemClickListener newListener(Section section) {
		return new SortItemClickListener(section);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SortFilterHolder.onFilterItemClick(filter, parent, view, position, id);
	}
}
