/*
 * A GridView that measures its height with an AT_MOST spec capped at the fixed value shown, so its
 * height follows the rows it holds rather than the height limit its parent passes in.
 */
package com.app.taoxin.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class MyGridViews extends GridView {
	public MyGridViews(Context context) {
		super(context);
	}

	public MyGridViews(Context context, AttributeSet paramAttributeSet) {
		super(context, paramAttributeSet);
	}

	public MyGridViews(Context context, AttributeSet paramAttributeSet,
			int paramInt) {
		super(context, paramAttributeSet, paramInt);
	}

	protected void onMeasure(int paramInt1, int paramInt2) {
		super.onMeasure(
				paramInt1,
				View.MeasureSpec.makeMeasureSpec(
	    		536870911, View.MeasureSpec.AT_MOST));
	}
}
