package com.app.taoxin.dialog;

import android.content.Context;

import com.mdx.framework.prompt.a_2;
import com.mdx.framework.server.api.e;

public class HasXiaXian implements a_2 {

	private Context context;

	private e errorMsg;

	public HasXiaXian(Context context) {
		this.context = context;
	}

	@Override
	public void setMsg(e errorMsg) {
		this.errorMsg = errorMsg;
	}

	@Override
	public void show() {

		com.mdx.framework.a_2.b.a("FrgFxZhuantiDetail", 0, null);

	}

	public void dismiss() {

	}

}
