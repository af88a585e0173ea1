/*
 * Binds a FrgToStorePayAct and a string at creation, then on each dialog button press calls its
 * _lambda$onActivityResult$7 with that string, the dialog and the button index.
 */
package com.app.taoxin.frg;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class StorePayActResultDialogListener implements DialogInterface.OnClickListener {
	private final FrgToStorePayAct owner;
	/**
	 * Fixed at creation, so every press on the same dialog passes the same text.
	 */
	private final String text;

	private StorePayActResultDialogListener(FrgToStorePayAct owner, String text) {
		this.owner = owner;
		this.text = text;
	}

	public static DialogInterface.OnClickListener create(FrgToStorePayAct owner, String text) {
		return new StorePayActResultDialogListener(owner, text);
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(DialogInterface dialog, int which) {
		owner._lambda$onActivityResult$7(text, dialog, which);
	}
}
