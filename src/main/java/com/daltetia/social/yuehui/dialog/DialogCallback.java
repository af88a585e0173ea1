/*
 * Receives a dialog result as a request code plus arbitrary values.
 */
package com.daltetia.social.yuehui.dialog;

public interface DialogCallback {
	void dialogCallback(int requestCode, Object... params);
}
