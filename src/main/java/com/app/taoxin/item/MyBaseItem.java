/*
 * Abstract base that joins SwipMoreView with a click listener; it offers only constructors that
 * take attributes, so subclasses must supply an AttributeSet.
 */
package com.app.taoxin.item;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mdx.framework.widget.SwipMoreView;

public abstract class MyBaseItem extends SwipMoreView implements View.OnClickListener {

	public MyBaseItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyBaseItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
