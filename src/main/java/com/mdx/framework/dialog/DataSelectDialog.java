/*
 * Shows a bottom-anchored dialog with three NumberPicker columns whose items depend on the picks
 * to their left, fetched from a CityItemProvider. onCreate builds the pickers and calls fill(0),
 * and turning any column refills the columns after it, so items[] matches what each picker shows.
 * The confirm button reads the picks through picked(), passes them to the listener if one is set,
 * and then dismisses.
 */
package com.mdx.framework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.mdx.framework.city.CityItemProvider;

/**
 * Picks one item in each of three dependent columns given by the provider; "确定" hands the three
 * texts ("" for an empty column) to the listener.
 */
public class DataSelectDialog extends Dialog {

	/** Gets the dialog and the items picked in the three columns. */
	public interface OnSelectedListener {
		void onSelected(Dialog dialog, String first, String second, String third);
	}

	private final CityItemProvider provider;
	private OnSelectedListener onSelected;
	private final NumberPicker[] columns = new NumberPicker[3];
	/**
	 * Items currently shown per column; picked() indexes these by the picker's value, so they are
	 * refreshed together with the pickers.
	 */
	private final String[][] items = new String[3][];

	public DataSelectDialog(Context context, CityItemProvider provider) {
		super(context);
		this.provider = provider;
	}

	public void setOnSelected(OnSelectedListener onSelected) {
		this.onSelected = onSelected;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(getContext());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xffffffff);
		Button sure = new Button(getContext());
		sure.setText("确定");
		sure.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onSelected != null) {
					onSelected.onSelected(DataSelectDialog.this, picked(0), picked(1), picked(2));
				}
				dismiss();
			}
		});
		LinearLayout row = new LinearLayout(getContext());
		for (int i = 0; i < 3; i++) {
			final int column = i;
			columns[i] = new NumberPicker(getContext());
			// Keeps focus off the picker's text field, so values are chosen by scrolling and no
			// keyboard opens.
			columns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
			columns[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
				@Override
				public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
					// Only later columns depend on this one; for the last column fill(3) does
					// nothing.
					fill(column + 1);
				}
			});
			row.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
		}
		root.addView(sure);
		root.addView(row);
		setContentView(root);
		getWindow().setGravity(Gravity.BOTTOM);
		getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Needs the pickers built above and must run before picked() can be called.
		fill(0);
	}

	private String picked(int column) {
		// An empty column yields "" instead of indexing an empty array.
		return items[column].length == 0 ? "" : items[column][columns[column].getValue()];
	}

	/** Refills the column and the ones after it from the items picked before it. */
	private void fill(int column) {
		for (int i = column; i < 3; i++) {
			// Column 0 gets no parents, column 1 the first pick and column 2 the first two; the
			// picks come from columns already refreshed earlier in this loop.
			items[i] = provider.getItems(i, i > 0 ? picked(0) : null, i > 1 ? picked(1) : null);
			NumberPicker p = columns[i];
			// Keeps the old position clamped to the new last index: value 5 with 3 new items
			// becomes 2, and with no items it becomes 0.
			int keep = Math.min(p.getValue(), Math.max(0, items[i].length - 1));
			// Displayed values are cleared before the range changes, since the picker checks the
			// array length against its range.
			p.setDisplayedValues(null);
			p.setMinValue(0);
			p.setMaxValue(Math.max(0, items[i].length - 1));
			// An empty list still needs one displayed entry for the range 0..0; the column is
			// hidden below.
			p.setDisplayedValues(items[i].length == 0 ? new String[] { "" } : items[i]);
			p.setValue(keep);
			p.setVisibility(items[i].length == 0 ? View.INVISIBLE : View.VISIBLE);
		}
	}
}
