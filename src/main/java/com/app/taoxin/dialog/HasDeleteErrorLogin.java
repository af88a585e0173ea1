package com.app.taoxin.dialog;

import android.content.Context;

import com.app.taoxin.AppConfig;
import com.mdx.framework.prompt.a_2;
import com.mdx.framework.server.api.e;

public class HasDeleteErrorLogin implements a_2 {
	private e errorMsg;
	public Context context;
	public HasDeleteErrorLogin(Context context) {
		this.context = context;
	}

	@Override
	public void setMsg(e errorMsg) {
		this.errorMsg = errorMsg;
	}

	@Override
	public void show() {
		AppConfig.toLogin(context);

	}

	public void dismiss() {

	}
}
