package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The paged list under the name some layouts use; it pages exactly as MPageListView.
 */
public class MNPageListView extends MPageListView {

	public MNPageListView(Context context) {
		super(context);
	}

	public MNPageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MNPageListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
