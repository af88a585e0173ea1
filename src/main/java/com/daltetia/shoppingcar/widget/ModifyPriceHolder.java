/*
 * Drives dialog content made of a price field with cancel and confirm buttons. create inflates the
 * layout and tags the view with a new holder. bind must then supply the order sn and the Dialog
 * before any click, since both buttons and the reply handler use the dialog. Confirm sends an
 * update-order request with the trimmed field text and the name of the reply method. A successful
 * reply notifies OrderListFragment and closes the dialog.
 */
package com.daltetia.shoppingcar.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.shoppingcar.R;
import com.daltetia.shoppingcar.view.BaseViewHolder;

public class ModifyPriceHolder extends BaseViewHolder {
	public Dialog dialog;
	public EditText priceEdit;
	public TextView cancelButton;
	public TextView sureButton;
	public String sn;

	public ModifyPriceHolder(View itemView) {
		this.itemView = itemView;
		context = this.itemView.getContext();
		initViews();
	}

	@SuppressLint("InflateParams")
	public static View create(Context context, ViewGroup group) {
		View itemView = LayoutInflater.from(context).inflate(R.layout.item_fxds_pop_xiugaijiage, null);
		itemView.setTag(new ModifyPriceHolder(itemView));
		return itemView;
	}

	private void initViews() {
		itemView.setTag(this);

		priceEdit = (EditText) itemView.findViewById(R.id.mTextView_jiage);
		cancelButton = (TextView) itemView.findViewById(R.id.clk_mTextView_cancel);
		sureButton = (TextView) itemView.findViewById(R.id.clk_mTextView_sure);

		cancelButton.setOnClickListener(this);
		sureButton.setOnClickListener(this);
	}

	/**
	 * The name of this method is passed as a string in onClick, so renaming it means changing that
	 * string too. A nonzero code or null data leaves the dialog open.
	 */
	public void MUpdateOrder(ApiResult api) {
		if (api.getCode() == 0 && api.getData() != null) {
			FrameworkInit.executor.send("OrderListFragment", 100, "");
			dialog.dismiss();
		}
	}

	public void bind(String sn, Dialog dialog) {
		this.sn = sn;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clk_mTextView_cancel) {
			dialog.dismiss();
		} else if (v.getId() == R.id.clk_mTextView_sure) {
			ProtoFactory.createUpdateOrderRequest()
					.load(context, this, "MUpdateOrder", 2.0, sn, priceEdit.getText().toString().trim());
		}
	}
}
