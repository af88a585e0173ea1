/*
 * Handles an error by sending the user to login: show calls AppConfig.toLogin with the stored
 * context. show does not read the ErrorInfo passed to setMsg, and dismiss does nothing.
 */
package com.app.taoxin.dialog;

import android.content.Context;

import com.app.taoxin.AppConfig;
import com.mdx.framework.prompt.MessageDialog;
import com.mdx.framework.server.api.ErrorInfo;

public class HasDeleteErrorLogin implements MessageDialog {
	private ErrorInfo errorMsg;
	public Context context;
	public HasDeleteErrorLogin(Context context) {
		this.context = context;
	}

	@Override
	public void setMsg(ErrorInfo errorMsg) {
		this.errorMsg = errorMsg;
	}

	@Override
	public void show() {
		AppConfig.toLogin(context);

	}

	public void dismiss() {

	}
}
