/*
 * Renders one spec group row: a title and a grid of value buttons built from unit.getSn().sons. A
 * click toggles that button's flag in unit's selectedFlags, keeping at most one flag true per
 * group, and reports the change through the adapter's addTag, replaceTag or removeTag with
 * mainIndex. Each button's look is fixed at bind time from unit's selectedSns: highlighted when
 * its flag is set, selectable when some matching price entry contains its id, and disabled
 * otherwise.
 */
package com.daltetia.shoppingcar.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.adapter.CartGoodsAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.daltetia.psocial.view.FixGridLayout;

public class SpecGroupHolder {
	protected List<String> selectedSons = new ArrayList<String>();
	protected CartGoodsAdapter adapter;
	protected TextView titleText;
	protected FixGridLayout sonsLayout;
	protected View itemView;
	protected Context context;

	public SpecGroupHolder(View itemView) {
		this.itemView = itemView;
		context = itemView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup group) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_choose_guige_son, null);
		itemView.setTag(new SpecGroupHolder(itemView));
		return itemView;
	}

	private void initViews() {
		itemView.setTag(this);
		titleText = (TextView) itemView.findViewById(R.id.mTextView);
		sonsLayout = (FixGridLayout) itemView.findViewById(R.id.mFixGridLayout);
	}

	public void bind(final SpecModel unit, final CartGoodsAdapter adapter, final int mainIndex) {
		this.adapter = adapter;
		titleText.setText(unit.getSn().title + ":");
		// Clears the buttons of an earlier bind so a reused row does not pile up duplicates.
		sonsLayout.removeAllViewsInLayout();
		for (int i = 0; i < unit.getSn().sons.size(); i++) {
			TextView btn = (TextView) LayoutInflater.from(context).inflate(R.layout.item_choose_guige_son_son, null);
			btn.setText(unit.getSn().sons.get(i).title);
			// Copy of i for the click handler, which runs after the loop has moved on.
			final int subindex = i;
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Flags are replaced in place by remove then add at the same index, which
					// keeps the list the same length as sons.
					if (unit.getSelectedFlags().get(subindex)) {
						unit.getSelectedFlags().remove(subindex);
						unit.getSelectedFlags().add(subindex, false);
						adapter.removeTag(unit.getSn().sons.get(subindex).id, mainIndex);
					} else {
						// Finds the group's currently selected value, if any, so that picking
						// another one switches rather than adds.
						int selectedIndex = -1;
						for (int j = 0; j < unit.getSelectedFlags().size(); j++) {
							if (unit.getSelectedFlags().get(j)) {
								selectedIndex = j;
								break;
							}
						}
						if (selectedIndex != -1) {
							unit.getSelectedFlags().remove(selectedIndex);
							unit.getSelectedFlags().add(selectedIndex, false);
							// Example: flags [true,false,false] and a click on index 2 call
							// replaceTag(sons[0].id, sons[2].id, mainIndex) and end as
							// [false,false,true].
							adapter.replaceTag(unit.getSn().sons.get(selectedIndex).id, unit.getSn().sons.get(subindex).id, mainIndex);
						} else {
							// No earlier pick in this group, so the value is simply added.
							adapter.addTag(unit.getSn().sons.get(subindex).id, mainIndex);
						}
						unit.getSelectedFlags().remove(subindex);
						unit.getSelectedFlags().add(subindex, true);
					}
				}
			});
			sonsLayout.addView(btn);
			// Matching compares whole values of the "-" joined sns string. With nothing
			// selected, every entry matches. Example: selected ["3"] makes entry "12-3" add "12"
			// and "3".
			boolean indexFound = true;

			// collect every spec value of the price entries that match all selected values
			List<String> allSns = new ArrayList<String>();
			for (int j = 0; j < unit.getPriceList().size(); j++) {
				indexFound = true;
				for (int k = 0; k < unit.getSelectedSns().size(); k++) {
					if (!Arrays.asList(unit.getPriceList().get(j).sns.split("-")).contains(unit.getSelectedSns().get(k))) {
						indexFound = false;
						break;
					}
				}
				if (indexFound) {
					for (int k = 0; k < unit.getPriceList().get(j).sns.split("-").length; k++) {
						allSns.add(unit.getPriceList().get(j).sns.split("-")[k]);
					}
				}
			}
			// Selected buttons get the highlighted background and fall through to the white text
			// set after the branches.
			if (unit.getSelectedFlags().get(i)) {
				btn.setBackgroundResource(R.drawable.cart_bt_guige_h);
				btn.setEnabled(true);
			} else {
				// A value that some matching entry contains stays clickable with gray text;
				// continue skips the white text below.
				if (allSns.contains(unit.getSn().sons.get(i).id)) {
					btn.setBackgroundResource(R.drawable.cart_bt_guige_n);
					btn.setTextColor(Color.GRAY);
					btn.setEnabled(true);
					continue;
				} else {
					// A value that no matching entry contains is disabled and gets white text.
					btn.setBackgroundResource(R.drawable.cart_bg_guige);
					btn.setEnabled(false);
				}
			}
			btn.setTextColor(Color.WHITE);
		}
	}

}
