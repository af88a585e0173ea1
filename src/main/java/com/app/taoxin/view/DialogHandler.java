/*
 * Callback type whose single method receives a Dialog to act on.
 */
package com.app.taoxin.view;

import android.app.Dialog;

public abstract class DialogHandler {
	public abstract void handleDialog(Dialog dialog);
}
