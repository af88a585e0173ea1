/*
 * Shows one filter section as a title above a grid of options, and applies option taps to the
 * shared selection state held in static fields of FrgStoreFenleiSort. bind attaches a
 * SortItemClickListener for the section, which forwards each tap to onFilterItemClick.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.app.taoxin.adapter.BrandModelAdapter;
import com.app.taoxin.frg.FrgStoreFenleiSort;
import com.app.taoxin.model.Section;
import com.app.taoxin.view.MyGridViews;
import com.daltetia.ouyu.R;

public class SortFilterHolder extends BaseHolder{

	public TextView titleView;
	public MyGridViews gridView;
	
	public SortFilterHolder(View rootView){
		this.rootView = rootView;
		this.context = this.rootView.getContext();
		initViews();
	}
	
	@SuppressLint("InflateParams")
	static public View create(Context context, ViewGroup parent){
		View view = LayoutInflater.from(context).inflate(2130969225, null);
		view.setTag(new SortFilterHolder(view));
		return view;
	}
	
	private void initViews() {
		rootView.setTag(this);
		initFilterViews();
	}

	private void initFilterViews() {
		titleView = (TextView) rootView.findViewById(R.id.tv_title);
		gridView = (MyGridViews) rootView
				.findViewById(2131757601);
	}
	
	/**
	 * The section name decides the rule, and the names are tested in order, so a name containing
	 * two keywords takes the first branch. Delivery (配送) and discount (优惠) each keep one option,
	 * and tapping the chosen one clears it to null. Service (服务) keeps a collection to which each
	 * tap adds the option or from which it removes it. A name matching none changes nothing but
	 * still refreshes the grid.
	 */
	static void onFilterItemClick(Section section, AdapterView<?> parent, View view, int position, long id) {
		if (section.getName().contains("配送")) {
			if (section.getItems().get(position).equals(FrgStoreFenleiSort.PeiSong)) {
				FrgStoreFenleiSort.PeiSong = null;
			} else {
				FrgStoreFenleiSort.PeiSong = section.getItems().get(position);
			}
		} else if (section.getName().contains("优惠")) {
			if (section.getItems().get(position).equals(FrgStoreFenleiSort.YouHui)) {
				FrgStoreFenleiSort.YouHui = null;
			} else {
				FrgStoreFenleiSort.YouHui = section.getItems().get(position);
			}
		} else if (section.getName().contains("服务")) {
			if (FrgStoreFenleiSort.FuWu.contains(section.getItems().get(position))) {
				FrgStoreFenleiSort.FuWu.remove(section.getItems().get(position));
			} else {
				FrgStoreFenleiSort.FuWu.add(section.getItems().get(position));
			}
		}
		// The grid adapter is refreshed so the options redraw with the new state;
		// SortTagHolder.bind reads these same fields for its highlight.
		BrandModelAdapter adapter = ((BrandModelAdapter) parent.getAdapter());
		adapter.notifyDataChanged();
	}
	
	public void bind(final Section section) {
		titleView.setText(section.getName());
		gridView.setAdapter(new BrandModelAdapter(context, section.getItems()));
		gridView.setOnItemClickListener(SortItemClickListener.newListener(section));
	}
}
