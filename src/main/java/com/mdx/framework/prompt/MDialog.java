/*
 * Dialog base whose onCreate runs the platform setup and then the create hook, which subclasses
 * override to build their content; the constructors only pass through to Dialog.
 */
package com.mdx.framework.prompt;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Dialog base: subclasses set their content and views in create(Bundle), called from onCreate.
 */
public class MDialog extends Dialog {

	public MDialog(Context context) {
		super(context);
	}

	public MDialog(Context context, int theme) {
		super(context, theme);
	}

	public MDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate, so the dialog is set up before subclasses call
		// setContentView.
		create(savedInstanceState);
	}

	protected void create(Bundle savedInstanceState) {
	}
}
