/*
 * Handles a server error: setMsg stores the ErrorInfo, and show toasts its detail text for a long
 * duration. show then calls AppConfig.closeFragment for FrgGoodsDetail. setMsg must come before
 * show, because show reads errorMsg.detail. dismiss does nothing.
 */
package com.app.taoxin.dialog;

import android.content.Context;
import android.widget.Toast;

import com.app.taoxin.AppConfig;
import com.mdx.framework.prompt.MessageDialog;
import com.mdx.framework.server.api.ErrorInfo;

public class GoodsGuoqiError implements MessageDialog {

	private Context context;

	private ErrorInfo errorMsg;

	public GoodsGuoqiError(Context context) {
		this.context = context;
	}

	@Override
	public void setMsg(ErrorInfo errorMsg) {
		this.errorMsg = errorMsg;
	}

	@Override
	public void show() {
		Toast.makeText(context, errorMsg.detail, Toast.LENGTH_LONG).show();

		AppConfig.closeFragment("FrgGoodsDetail");

	}

	public void dismiss() {

	}

}
