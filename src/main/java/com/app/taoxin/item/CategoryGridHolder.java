/*
 * Shows a category title above a grid of its child categories. bind sets the title and gives the
 * grid a fresh CateAdapter over the model's sons, so each rebind of a recycled row replaces the
 * previous grid contents instead of updating them.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.adapter.CateAdapter;
import com.app.taoxin.view.MyGridViews;
import com.daltetia.fx.proto.MCategory;

public class CategoryGridHolder extends BaseHolder {

	public TextView titleView;
	public MyGridViews gridView;

	public CategoryGridHolder(View rootView) {
		this.rootView = rootView;
		this.context = this.rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	static public View create(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(
				2130969224, null);
		view.setTag(new CategoryGridHolder(view));
		return view;
	}

	private void initViews() {
		// Tagging here as well as in create means a holder built directly from an existing view
		// can still be reached through getTag.
		rootView.setTag(this);
		titleView = (TextView) rootView.findViewById(2131756204);
		gridView = (MyGridViews) rootView.findViewById(2131757600);
	}

	public void bind(MCategory model) {
		titleView.setText(model.title);
		gridView.setAdapter(new CateAdapter(context, model.sons));
	}
}
