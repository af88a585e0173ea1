/*
 * A framework dialog that shows a ListView. Its layout is set and the list is found in create, so
 * getListView and setAdapter depend on create having run; before that, dia_list is null. The
 * adapter is kept in a field and handed to the list.
 */
package com.app.taoxin.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.prompt.MDialog;

public class MDiaList extends MDialog {
	private ListView dia_list;
	private ArrayItemAdapter mAdapter;

	public MDiaList(Context context) {
		super(context);

	}

	public MDiaList(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);

	}

	public MDiaList(Context context, int theme) {
		super(context, theme);

	}

	private void findVMethod() {

		dia_list = (ListView) findViewById(2131756110);

	}

	@Override
	protected void create(Bundle p1) {
		setContentView(2130968805);
		findVMethod();
	}

	public ListView getListView() {
		return dia_list;
	}

	public void setAdapter(ArrayItemAdapter mAdapter) {
		this.mAdapter = mAdapter;
		dia_list.setAdapter(this.mAdapter);
	}
}
