package com.app.taoxin.dialog;

import android.content.Context;
import android.widget.Toast;

import com.app.taoxin.AppConfig;
import com.mdx.framework.prompt.a_2;
import com.mdx.framework.server.api.e;

public class GoodsGuoqiError implements a_2 {

	private Context context;

	private e errorMsg;

	public GoodsGuoqiError(Context context) {
		this.context = context;
	}

	@Override
	public void setMsg(e errorMsg) {
		this.errorMsg = errorMsg;
	}

	@Override
	public void show() {
		Toast.makeText(context, errorMsg.f, Toast.LENGTH_LONG).show();

		AppConfig.closeFragment("FrgGoodsDetail");

	}

	public void dismiss() {

	}

}
