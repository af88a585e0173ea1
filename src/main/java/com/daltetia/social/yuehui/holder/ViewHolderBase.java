/*
 * Base for row holders, holding the row view and context, with an empty click handler subclasses
 * override.
 */
package com.daltetia.social.yuehui.holder;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;

public class ViewHolderBase implements OnClickListener {
	protected View itemView;
	protected Context context;
	@Override
	public void onClick(View v) {
	}

}
