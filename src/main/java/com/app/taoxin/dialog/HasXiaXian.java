/*
 * Handles an error: show sends code 0 with no payload through the framework executor to
 * FrgFxZhuantiDetail. show does not read the stored ErrorInfo, and dismiss does nothing.
 */
package com.app.taoxin.dialog;

import android.content.Context;

import com.mdx.framework.prompt.MessageDialog;
import com.mdx.framework.server.api.ErrorInfo;

public class HasXiaXian implements MessageDialog {

	private Context context;

	private ErrorInfo errorMsg;

	public HasXiaXian(Context context) {
		this.context = context;
	}

	@Override
	public void setMsg(ErrorInfo errorMsg) {
		this.errorMsg = errorMsg;
	}

	@Override
	public void show() {

		com.mdx.framework.FrameworkInit.executor.send("FrgFxZhuantiDetail", 0, null);

	}

	public void dismiss() {

	}

}
