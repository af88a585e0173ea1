/*
 * Takes a selection from a DiaLocationCate dialog and hands the dialog and the chosen string to
 * onSexSelected on the FraRegister$2 instance captured at creation.
 */
package com.app.taoxin.frg;

import android.app.Dialog;

import com.daltetia.shoppingcar.dialog.DiaLocationCate;

import java.lang.invoke.LambdaForm$Hidden;

final class RegisterLocationCateListener implements DiaLocationCate.OnSelectedListener {
	private final FraRegister$2 owner;

	private RegisterLocationCateListener(FraRegister$2 owner) {
		this.owner = owner;
	}

	public static DiaLocationCate.OnSelectedListener create(FraRegister$2 owner) {
		return new RegisterLocationCateListener(owner);
	}

	@Override
	@LambdaForm$Hidden
	public void onSelected(Dialog dialog, String value) {
		// The value is passed on exactly as received, with no checks here.
		owner.onSexSelected(dialog, value);
	}
}
