/*
 * Inflates a section title row and exposes setTitle to change its text. create attaches a new
 * holder as the view's tag, and the constructor looks up the container and title views.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleHolder extends BaseHolder {
	public TitleHolder(View view) {
		rootView = view;
		context = rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(
				2130969295, null);
		convertView.setTag(new TitleHolder(convertView));
		return convertView;
	}

	private void initViews() {
		rootView.setTag(this);
		findViews();
	}

	private void findViews() {
		container =(LinearLayout) rootView.findViewById(2131756708);
		title =(TextView) rootView.findViewById(2131757731);
	}
	
	/**
	 * Replaces the title text on each call. It relies on findViews having run, which the
	 * constructor ensures.
	 */
	public void setTitle(String name){
		title.setText(name);
	}
	
	public LinearLayout container;
	public TextView title;
}
