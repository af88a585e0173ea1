/*
 * Shows a job posting row with its title, a publish time line and body text, all taken from an
 * MJob in bind.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.taoxin.R;
import com.daltetia.lcwh.proto.MJob;

public class JobHolder extends BaseHolder {

	public JobHolder(View v) {
		rootView = v;
		context = rootView.getContext();
		bindViews();
	}

	public TextView title;
	public TextView time;
	public TextView content;
	public ImageView icon;

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup parent) {
		// Inflated with no parent; the constructor finds the views and sets itself as the tag
		// before the view is returned.
		View v = LayoutInflater.from(context).inflate(2130969274, null);
		v.setTag(new JobHolder(v));
		return v;
	}

	private void bindViews() {
		rootView.setTag(this);
		title = (TextView) rootView.findViewById(R.id.textView2);
		icon = (ImageView) rootView.findViewById(R.id.mImageView_icon);
		time = (TextView) rootView.findViewById(R.id.mTextView_time);
		content = (TextView) rootView.findViewById(R.id.mTextView2);
	}

	public void bind(MJob data) {
		title.setText(data.title);
		// The time gets the label 发布时间： (publish time) in front, so a time string t is shown as
		// 发布时间：t.
		time.setText("发布时间：" + data.time);
		content.setText(data.content);
	}

}
