/*
 * A dialog with a text field and cancel and confirm buttons. The constructor sets the layout and
 * binds the views and click listeners at once, so the public fields and setters work right after
 * construction. Confirm hands the trimmed text to the ConfirmListener, cancel calls the
 * CancelListener, and both then always dismiss.
 */
package com.app.taoxin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public class InputDialog extends Dialog {
	public EditText input;
	public Button cancelButton;
	public Button confirmButton;
	/**
	 * -1 means the input type from the layout is kept.
	 */
	private int inputType = -1;
	private ConfirmListener listener;
	private CancelListener cancelListener;

	public InputDialog(Context context) {
		super(context);
		init(context);
	}

	private void bindViews() {
		input = (EditText) findViewById(2131757310);
		cancelButton = (Button) findViewById(2131757311);
		confirmButton = (Button) findViewById(2131757312);
		initListeners();
	}

	/**
	 * Whitespace is trimmed before the listener sees the text, and the dialog dismisses even when
	 * no listener is set.
	 */
	final void onConfirm(View v) {
		if (listener != null)
			listener.onConfirm(input.getText().toString().trim());
		dismiss();
	}

	/**
	 * Dismisses whether or not cancelListener is set.
	 */
	void onCancel(View v) {
		if (cancelListener != null) {
			cancelListener.onCancel();
		}
		dismiss();
	}

	public void initListeners() {
		confirmButton.setOnClickListener(ConfirmClickListener.create(this));
		cancelButton.setOnClickListener(CancelClickListener.create(this));

	}

	public interface ConfirmListener {
		void onConfirm(String input);
	}

	public interface CancelListener {
		void onCancel();
	}

	public void init(Context context) {
		setContentView(2130969129);
		bindViews();
	}

	public void setConfirmListener(ConfirmListener l) {
		listener = l;
	}

	/**
	 * The hint is the title with 请输入 in front; for example, the title 金额 gives the hint 请输入金额.
	 */
	public void setTitleAndHint(CharSequence title) {
		input.setHint("请输入" + title);
		setTitle(title);
	}

	/**
	 * Sets the title and hint first; the input type changes only when the value passed is not -1.
	 */
	public void setTitleAndInputType(CharSequence title, int inputType) {
		setTitleAndHint(title);
		this.inputType = inputType;
		if (this.inputType != -1)
			this.input.setInputType(this.inputType);
	}
}
