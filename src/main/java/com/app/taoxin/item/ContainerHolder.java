/*
 * Holds a LinearLayout that callers fill at run time: addItem moves a view into it and removeItem
 * takes one out.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltetia.ouyulib.R;

/**
 * <pre>
 * 容器
 * </pre>
 */

public class ContainerHolder extends BaseHolder {

	public LinearLayout container;

	public ContainerHolder(View rootView) {
		this.rootView = rootView;
		this.context = this.rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	static public View create(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(2130969232, null);
		view.setTag(new ContainerHolder(view));
		return view;
	}

	private void initViews() {
		rootView.setTag(this);
		container = (LinearLayout) rootView.findViewById(R.id.mLinearLayout);
	}

	public void addItem(View view) {
		// A view may have only one parent, and adding one that is still attached elsewhere throws
		// IllegalStateException. So it is first detached from whatever ViewGroup holds it, which
		// also takes it out of its old container.
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
		container.addView(view);
	}

	public void removeItem(View view){
		container.removeView(view);
	}
}
