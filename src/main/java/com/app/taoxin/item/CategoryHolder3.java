/*
 * Inflates a category row and binds an MStoreCate to it. create builds the view and attaches a new
 * holder as its tag, the constructor looks up the icon and title views, and bind copies the
 * category's title and icon into them, overwriting both on every call.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MStoreCate;
import com.daltetia.ouyu.R;

public class CategoryHolder3 extends BaseHolder {
	public CategoryHolder3(View view) {
		rootView = view;
		context = rootView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		View convertView = LayoutInflater.from(context).inflate(R.layout.item_category3, null);
		convertView.setTag(new CategoryHolder3(convertView));
		return convertView;
	}

	private void initViews() {
		rootView.setTag(this);
		findViews();
	}

	private void findViews() {
		icon = (MImageView) rootView.findViewById(R.id.miv_icon);
		title = (TextView) rootView.findViewById(R.id.tv_title);
		// Circular mode is set once at lookup, so bind only has to supply the icon value.
		icon.setCircle(true);
	}

	public void bind(MStoreCate cate) {
		title.setText(cate.title);
		icon.setObj(cate.icon);
	}
	
	public MImageView icon;
	public TextView title;
}
