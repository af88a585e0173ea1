/*
 * Captures a string and an AlertDialog.Builder at creation and, on each dialog button press, hands
 * them with the dialog and button index to FrgClPaytype's _lambda$onActivityResult$9.
 */
package com.app.taoxin.frg;

import android.app.AlertDialog;
import android.content.DialogInterface;

final class ClPaytypeResultDialogListener implements DialogInterface.OnClickListener {
	private final FrgClPaytype owner;
	private final String text;
	private final AlertDialog.Builder builder;

	private ClPaytypeResultDialogListener(FrgClPaytype owner, String text, AlertDialog.Builder builder) {
		this.owner = owner;
		this.text = text;
		this.builder = builder;
	}

	public static DialogInterface.OnClickListener create(FrgClPaytype owner, String text, AlertDialog.Builder builder) {
		return new ClPaytypeResultDialogListener(owner, text, builder);
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Argument order is text, builder, dialog, which: the two captured values come before the
		// two supplied by Android.
		owner._lambda$onActivityResult$9(text, builder, dialog, which);
	}
}
