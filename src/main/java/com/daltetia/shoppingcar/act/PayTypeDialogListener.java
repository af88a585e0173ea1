/*
 * Routes dialog button presses to the static PayTypeAct.handleDialogClick, forwarding the dialog
 * and the which code.
 */
package com.daltetia.shoppingcar.act;

import android.content.DialogInterface;

final class PayTypeDialogListener implements DialogInterface.OnClickListener {
	/**
	 * One shared instance suffices because the class holds no instance fields and the target
	 * method is static.
	 */
	private static final PayTypeDialogListener instance = new PayTypeDialogListener();

	private PayTypeDialogListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return instance;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		PayTypeAct.handleDialogClick(dialog, which);
	}
}
