package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header shown above a pull list while it is pulled down: tells whether letting go refreshes,
 * and spins while the refresh runs.
 */
public class PullRefreshView extends LinearLayout {
	private final ProgressBar progress;
	private final TextView text;

	public PullRefreshView(Context context) {
		this(context, null);
	}

	public PullRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
		int size = (int) (20 * getResources().getDisplayMetrics().density);
		progress = new ProgressBar(context);
		progress.setIndeterminate(true);
		addView(progress, new LayoutParams(size, size));
		text = new TextView(context);
		text.setPadding(size / 2, 0, 0, 0);
		addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		setState(MPullListView.PULL_NONE);
	}

	/**
	 * @param state MPullListView.PULL_NONE, PULL_RELEASE or PULL_REFRESHING
	 */
	public void setState(int state) {
		progress.setVisibility(state == MPullListView.PULL_REFRESHING ? VISIBLE : GONE);
		if (state == MPullListView.PULL_REFRESHING) {
			text.setText("正在刷新...");
		} else if (state == MPullListView.PULL_RELEASE) {
			text.setText("松开刷新");
		} else {
			text.setText("下拉刷新");
		}
	}
}
