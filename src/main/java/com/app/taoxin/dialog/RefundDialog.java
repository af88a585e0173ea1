/*
 * A dialog for entering a refund amount. onCreate sets the layout and wires the buttons. Cancel
 * dismisses the dialog. Confirm with a blank amount shows a toast asking for one. Otherwise,
 * confirm sends the trimmed text through the framework executor to FrgMyToStorePay with code 1012,
 * clears the field and leaves the dialog open.
 */
package com.app.taoxin.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

public class RefundDialog extends Dialog {
	private Context context;
	private EditText amountInput;
	private TextView cancelButton;
	private TextView confirmButton;

	public RefundDialog(Context context, int dialogStyle) {
		super(context, dialogStyle);
		this.context = context;
	}

	public void initViews() {
		amountInput = (EditText) this.findViewById(2131756157);
		cancelButton = (TextView) this.findViewById(2131756158);
		confirmButton = (TextView) this.findViewById(2131756159);
		// 取消退款
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// 提交退款
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// trim makes whitespace-only input count as empty.
				if (amountInput.getText().toString().trim().equals("")) {
					Toast.makeText(context, "请输入退款金额", Toast.LENGTH_LONG)
							.show();
				} else {
					com.mdx.framework.FrameworkInit.executor.send("FrgMyToStorePay", 1012,
							amountInput.getText().toString().trim());
					// The dialog stays open after sending; only the field is reset.
					amountInput.setText("");
					amountInput.setHint("请输入退款金额");
				}
			}
		});
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130968816);
		initViews();
	}

	@Override
	public void show() {
		super.show();
	}
}
