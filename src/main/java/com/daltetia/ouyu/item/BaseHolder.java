/*
 * Base class for list-row holders: subclasses set itemView and context in their constructors, and
 * onClick here does nothing.
 */
package com.daltetia.ouyu.item;

import android.content.Context;
import android.view.View;

public class BaseHolder implements View.OnClickListener {

	protected View itemView;
	protected Context context;

	@Override
	public void onClick(View v) {

	}

}
