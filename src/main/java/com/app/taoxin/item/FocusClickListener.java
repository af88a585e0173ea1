/*
 * Click listener fixed to one FocusHolder2 and MFocus at bind time; a click passes that focus and
 * the clicked view to the holder's openTarget.
 */
package com.app.taoxin.item;

import android.view.View;

import com.daltetia.fx.proto.MFocus;

final class FocusClickListener implements View.OnClickListener{
	private final FocusHolder2 holder;
	private final MFocus focus;
	private FocusClickListener(FocusHolder2 holder,MFocus focus){
		this.holder=holder;
		this.focus=focus;
	}
	public static View.OnClickListener create(FocusHolder2 holder, MFocus focus){
		return new FocusClickListener(holder,focus);
	}
	@Override
	public void onClick(View v) {
		holder.openTarget(focus,v);
	}
}
