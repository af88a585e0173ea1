/*
 * Drives a sign-up dialog in which the user enters a phone number for an activity. The dialog and
 * the activity id come in through setDialog. setDialog has to be called before either button is
 * tapped, since both paths dismiss that dialog and the submit path sends activityId. Submitting an
 * accepted number calls createSocialActivityApplyApi, whose reply arrives at MSocialActivityApply
 * by name.
 */
package com.app.taoxin.item;


import com.mdx.framework.FrameworkInit;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

/**
 * <pre>
 * 手机号报名
 * </pre>
 */

public class PhoneApplyHolder extends BaseHolder {

	public Dialog dialog;
	public String activityId;

	public TextView titleView;
	public EditText phoneInput;
	public LinearLayout container;
	public TextView cancelButton;
	public TextView sureButton;

	public PhoneApplyHolder(View rootView) {
		this.rootView = rootView;
		this.context = this.rootView.getContext();
		// The context is cast to MActivityActionbar, so this holder works only when inflated from
		// such an activity; any other context makes the cast throw ClassCastException.
		MActivityActionbar activity = (MActivityActionbar) this.context;
		activity.LoadingShow = true;
		initViews();
	}

	@SuppressLint("InflateParams")
	static public View create(Context context, ViewGroup parent) {
		View view = LayoutInflater.from(context).inflate(2130969233, null);
		view.setTag(new PhoneApplyHolder(view));
		return view;
	}

	private void initViews() {
		rootView.setTag(this);
		titleView = (TextView) rootView.findViewById(2131756590);
		phoneInput = (EditText) rootView.findViewById(2131756213);
		container = (LinearLayout) rootView.findViewById(2131757621);
		cancelButton = (TextView) rootView.findViewById(2131757622);
		sureButton = (TextView) rootView.findViewById(R.id.mTextView_sure);
		sureButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Input is trimmed before every check. An empty entry shows the enter-phone toast,
				// an entry of exactly 11 characters is submitted, and any other length, e.g. 10,
				// shows the format-error toast.
				if (phoneInput.getText().toString().trim().equals("")) {
					ActivityLauncher.showToast("请输入手机号", context);
				} else {
					if (phoneInput.getText().toString().trim().length() == 11) {
						ProtoFactory.createSocialActivityApplyApi().load(context, PhoneApplyHolder.this,
								"MSocialActivityApply",
								activityId,
								phoneInput.getText().toString().trim());
					} else {
						ActivityLauncher.showToast("手机号格式错误", context);
					}
				}
			}
		});
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * On reply it shows a confirmation, closes the dialog, hides the keyboard and sends message 1
	 * to the FrgHuodongDetail target through FrameworkInit.executor.
	 */
	public void MSocialActivityApply(final ApiResult api) {
		ActivityLauncher.showToast("报名成功", context);
		dialog.dismiss();
		MActivityActionbar activity = (MActivityActionbar) context;
		AppConfig.hideKeyboard(activity);
		FrameworkInit.executor.send("FrgHuodongDetail", 1, null);
	}
	
	public void setDialog(Dialog dialog, String activityId) {
		this.dialog = dialog;
		this.activityId = activityId;
	}
}
