/*
 * Sends each dialog button press, with the dialog and button index, to FrgToStorePayAct's static
 * _lambda$handleMessage$6, through one shared instance.
 */
package com.app.taoxin.frg;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class StorePayActMessageDialogListener implements DialogInterface.OnClickListener {
	/**
	 * One instance is enough because the listener holds no fields; every getInstance caller
	 * receives this same object.
	 */
	private static final StorePayActMessageDialogListener INSTANCE = new StorePayActMessageDialogListener();

	private StorePayActMessageDialogListener() {
	}

	public static DialogInterface.OnClickListener getInstance() {
		return INSTANCE;
	}

	@Override
	@LambdaForm$Hidden
	public void onClick(DialogInterface dialog, int which) {
		FrgToStorePayAct._lambda$handleMessage$6(dialog, which);
	}
}
