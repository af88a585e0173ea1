/*
 * Backs a list with the SortModel list it is given, kept by reference, so changes to that list
 * show after the adapter is notified. Sections are char codes: getSectionForPosition gives a row's
 * first sort char, and getPositionForSection finds the first row with that char, which getView
 * uses to decide on the letter header.
 */
package com.daltetia.ouyu.sortlistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.daltetia.psocial.R;

import java.util.List;

/** Rows of the letter-sorted friend list; the first row of each letter shows the letter above the name. */
public class SortAdapter extends BaseAdapter implements SectionIndexer {
	private final Context context;
	private final List<SortModel> list;

	public SortAdapter(Context context, List<SortModel> list) {
		this.context = context;
		this.list = list;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup parent) {
		// Only a null view is inflated, so any recycled view passed in must come from this same
		// row layout.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_contact_frient, null);
		}
		TextView letter = (TextView) view.findViewById(R.id.catalog);
		SortModel model = list.get(position);
		// For sort letters A, A, B: row 1 gives section 65, whose first row is 0, so its letter is
		// hidden; row 2 gives 66, whose first row is 2, so B shows.
		if (position == getPositionForSection(getSectionForPosition(position))) {
			letter.setVisibility(View.VISIBLE);
			letter.setText(model.getSortLetters());
		} else {
			letter.setVisibility(View.GONE);
		}
		((TextView) view.findViewById(R.id.tv_name)).setText(model.getName());
		return view;
	}

	/** The first row under the letter with this char code, or -1 when no name has it. */
	public int getPositionForSection(int section) {
		for (int i = 0; i < getCount(); i++) {
			// A linear scan from the top, run once per getView; the letter is uppercased before
			// its first char is compared.
			if (list.get(i).getSortLetters().toUpperCase().charAt(0) == section) {
				return i;
			}
		}
		return -1;
	}

	public int getSectionForPosition(int position) {
		return list.get(position).getSortLetters().charAt(0);
	}

	public Object[] getSections() {
		return null;
	}
}
