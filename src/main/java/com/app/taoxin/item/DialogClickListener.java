/*
 * Forwards a click to GoodsSpecHolder.confirmOrder along with the Dialog captured at creation and
 * the clicked view, so each listener instance is tied to one dialog.
 */
package com.app.taoxin.item;

import android.app.Dialog;
import android.view.View;

final class DialogClickListener implements View.OnClickListener {
	private final GoodsSpecHolder handler;
	private final Dialog dialog;
	private DialogClickListener(GoodsSpecHolder handler, Dialog dialog) {
		this.handler = handler;
		this.dialog = dialog;
	}
	public static View.OnClickListener create(GoodsSpecHolder handler,
			Dialog dialog) {
		return new DialogClickListener(handler, dialog);
	}

	@Override
	public void onClick(View v) {
		handler.confirmOrder(dialog,v);
	}
}
