package com.daltetia.shoppingcar.act;

import android.content.DialogInterface;

final class PayTypeDialogResultListener implements DialogInterface.OnClickListener {
	private final PayTypeAct activity;
	/**
	 * Fixed at creation, so each dialog built with create carries its own pay type into
	 * onPayResultDismiss along with the pressed button.
	 */
	private final String payType;

	private PayTypeDialogResultListener(final PayTypeAct activity, final String payType) {
		this.activity = activity;
		this.payType = payType;
	}

	public static DialogInterface.OnClickListener create(final PayTypeAct activity, final String payType) {
		return new PayTypeDialogResultListener(activity, payType);
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		activity.onPayResultDismiss(payType, dialog, which);
	}
}
