/*
 * Shows a two-option popup at a fixed offset from the top-right of the anchor's window. Tapping
 * either option sends code 1 or 2 with no payload to the receiver named by targetName, which the
 * constructor receives, and then closes the popup. The receiver decides what each code does.
 */
package com.app.taoxin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.daltetia.ouyu.R;

public class ShareMenuPopup implements View.OnClickListener {
	private Context context;
	private PopupWindow popupWindow;
	private View contentView;
	private View anchorView;
	private TextView firstOption;
	private TextView secondOption;
	private String targetName;

	public ShareMenuPopup(Context context, View anchorView, String targetName) {
		this.context = context;
		this.anchorView = anchorView;
		this.targetName = targetName;
		// 初始化视图
		this.contentView = LayoutInflater.from(this.context).inflate(R.layout.popup_share_menu, null);
		// -2 for both sizes is WRAP_CONTENT.
		this.popupWindow = new PopupWindow(this.contentView, -2, -2);
		this.firstOption = (TextView) this.contentView.findViewById(R.id.firstOption);
		this.secondOption = (TextView) this.contentView.findViewById(R.id.secondOption);
		// 设置弹窗样式
		this.popupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		this.popupWindow.setTouchable(true);
		this.popupWindow.setOutsideTouchable(true);
		this.popupWindow.setFocusable(true);

		bindClickListeners();
	}

	private void bindClickListeners() {
		this.firstOption.setOnClickListener(this);
		this.secondOption.setOnClickListener(this);
	}

	@SuppressLint("NewApi")
	public void show() {
		// Offsets come from dimension resources, so they scale with density; with TOP|RIGHT
		// gravity, x is measured inward from the right edge and y down from the top.
		int xOffset = (int) this.context.getResources().getDimension(R.dimen.j8dp);
		int yOffset = (int) this.context.getResources().getDimension(com.daltetia.psocial.R.dimen.j70dp);

		// showAtLocation uses the anchor only to reach its window, so the position does not depend
		// on where the anchor sits on screen.
		this.popupWindow.showAtLocation(anchorView, Gravity.TOP | Gravity.RIGHT, xOffset, yOffset);
	}

	public void dismiss() {
		this.popupWindow.dismiss();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.firstOption:
				FrameworkInit.executor.send(targetName, 1, null);
				break;
			case R.id.secondOption:
				FrameworkInit.executor.send(targetName, 2, null);
		}
		// Runs after every click, including ids outside the switch, so the popup always closes.
		dismiss();
	}
}
