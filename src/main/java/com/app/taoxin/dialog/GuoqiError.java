/*
 * Handles a server error: show toasts the stored ErrorInfo detail, sends code 2 with no payload
 * through the framework executor to FrgHuodongDetail, and then calls AppConfig.closeFragment for
 * FrgFxZhuantiDetail and FrgHuodongDetail. setMsg must come before show, because show reads
 * errorMsg.detail. dismiss does nothing.
 */
package com.app.taoxin.dialog;

import android.content.Context;
import android.widget.Toast;

import com.app.taoxin.AppConfig;
import com.mdx.framework.prompt.MessageDialog;
import com.mdx.framework.server.api.ErrorInfo;

public class GuoqiError implements MessageDialog {

	private Context context;

	private ErrorInfo errorMsg;

	public GuoqiError(Context context) {
		this.context = context;
	}

	@Override
	public void setMsg(ErrorInfo errorMsg) {
		this.errorMsg = errorMsg;
	}

	@Override
	public void show() {
		Toast.makeText(context, errorMsg.detail, Toast.LENGTH_LONG).show();

		com.mdx.framework.FrameworkInit.executor.send("FrgHuodongDetail", 2, null);

		AppConfig.closeFragment("FrgFxZhuantiDetail");
		AppConfig.closeFragment("FrgHuodongDetail");

	}

	public void dismiss() {

	}

}
