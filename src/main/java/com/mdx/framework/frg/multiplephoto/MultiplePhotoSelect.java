/*
 * Shows a grid of the device's images with a done button. Tapping toggles an image in or out of an
 * insertion-ordered set, and additions beyond the limit are refused. The grid is built with the
 * same set, so after each toggle its adapter is told to redraw and the button's "n/max" count is
 * refreshed. Done returns the set as a list in the result intent and finishes.
 */
package com.mdx.framework.frg.multiplephoto;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.getphoto.DeviceImages;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Picks up to "Max" (intent extra, default 9) of the device's images. "完成" returns them in pick
 * order as the ArrayList<String> extra "data" with RESULT_OK.
 */
public class MultiplePhotoSelect extends MFragment {
	/**
	 * LinkedHashSet keeps pick order for the result and counts each path once.
	 */
	private final LinkedHashSet<String> selected = new LinkedHashSet<String>();
	private Button done;
	private int max;

	@Override
	protected void create(Bundle savedInstanceState) {
		Object m = getActivity().getIntent().getSerializableExtra("Max");
		// A missing or non-number extra gives 9; a limit of 0 or less lets nothing be picked.
		max = m instanceof Number ? ((Number) m).intValue() : 9;
		final List<String> paths = DeviceImages.query(getActivity());
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.BLACK);
		final GridView grid = DeviceImages.grid(getActivity(), paths, selected);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = paths.get(position);
				// remove returns true when the path was already picked, so a second tap deselects
				// it; only new picks are checked against the limit.
				if (!selected.remove(path)) {
					// At the limit, for example 9 of 9, a tenth tap shows a toast and changes
					// nothing.
					if (selected.size() >= max) {
						Toast.makeText(getActivity(), "最多选择" + max + "张", Toast.LENGTH_SHORT).show();
						return;
					}
					selected.add(path);
				}
				((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
				showCount();
			}
		});
		done = new Button(getActivity());
		done.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				// Copied into an ArrayList, which is Serializable and keeps pick order.
				data.putExtra("data", new ArrayList<String>(selected));
				getActivity().setResult(Activity.RESULT_OK, data);
				finish();
			}
		});
		root.addView(grid, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(done, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
		// Sets the first text, "完成(0/max)"; done must exist by now, since showCount reads it.
		showCount();
	}

	private void showCount() {
		done.setText("完成(" + selected.size() + "/" + max + ")");
	}
}
