/*
 * Click listener fixed to one MCate when it is created; a click hands that category and the
 * clicked view to CateSelectHolder.selectCate, which records it as the chosen one.
 */
package com.app.taoxin.item;

import android.view.View;

import com.daltetia.fx.proto.MCate;

final class CateClickListener implements View.OnClickListener{
	private final MCate cate;
	private CateClickListener(MCate cate){
		this.cate=cate;
	}
	public static View.OnClickListener create(MCate cate){
		return new CateClickListener(cate);
	}
	@Override
	public void onClick(View v) {
		CateSelectHolder.selectCate(cate,v);
	}
}
