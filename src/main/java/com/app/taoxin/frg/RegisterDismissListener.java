/*
 * When a dialog closes, passes that dialog to onSexDialogDismiss on the FraRegister$2 instance
 * given at creation.
 */
package com.app.taoxin.frg;

import android.content.DialogInterface;

import java.lang.invoke.LambdaForm$Hidden;

final class RegisterDismissListener implements DialogInterface.OnDismissListener {
	private final FraRegister$2 owner;

	private RegisterDismissListener(FraRegister$2 owner) {
		this.owner = owner;
	}

	public static DialogInterface.OnDismissListener create(FraRegister$2 owner) {
		return new RegisterDismissListener(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onDismiss(DialogInterface dialog) {
		// Android calls this for any way the dialog is dismissed, so the owner sees every close.
		owner.onSexDialogDismiss(dialog);
	}
}
