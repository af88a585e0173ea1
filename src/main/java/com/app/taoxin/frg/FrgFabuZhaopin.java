/*
 * Collects a title, remark, phone and a category choice, then submits them through getJobAddApi.
 * The category dialog stores 1.0 or 2.0 in the shared field type, which the action bar's right
 * button sends along with the trimmed text fields. That button checks the fields in order and only
 * makes the request when all pass. The framework routes the reply by the name "MJobAdd", which
 * shows a toast, sends what-code 0 to "FrgFxRencai" and closes the screen.
 */
package com.app.taoxin.frg;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class FrgFabuZhaopin extends BaseFrg {
    public LinearLayout clk_mLinearLayout_address;
    public EditText mEditText_remark;
    public EditText mEditText_title;
    public TextView mTextView_leibie;
    public EditText mTextView_phone;
    /**
     * Starts at 1.0, the value of the first dialog choice, so submitting without opening the
     * dialog still sends 1.0.
     */
    public double type = Double.parseDouble("1.0");

    private void initView() {
        this.mEditText_title = (EditText) this.findViewById(R.id.mEditText_title);
        this.mEditText_remark = (EditText) this.findViewById(R.id.mEditText_remark);
        this.clk_mLinearLayout_address = (LinearLayout) this.findViewById(R.id.clk_mLinearLayout_address);
        this.mTextView_leibie = (TextView) this.findViewById(R.id.mTextView_leibie);
        this.mTextView_phone = (EditText) this.findViewById(R.id.mTextView_phone);
        // The cast needs this instance to be a View.OnClickListener; onClick below handles the
        // click.
        this.clk_mLinearLayout_address.setOnClickListener((android.view.View.OnClickListener) this);
    }

    /**
     * Called by name through the "MJobAdd" string passed to load. The result is not inspected, so
     * any delivered reply notifies "FrgFxRencai" and finishes.
     */
    public void MJobAdd(ApiResult result) {
        ActivityLauncher.showToast("", this.getContext());
        FrameworkInit.executor.send("FrgFxRencai", 0, null);
        this.finish();
    }

    /**
     * initView must run before loaddata because the views and the click listener are bound there.
     */
    protected void create(android.os.Bundle bundle) {
        this.setContentView(2130968910);
        this.LoadingShow = true;
        this.initView();
        this.loaddata();
    }

    public void loaddata() {
    }

    public void onClick(android.view.View view) {
        if (view.getId() == R.id.clk_mLinearLayout_address) {
            new android.app.AlertDialog.Builder(this.getContext()).setTitle("请选择发布类别").setItems(new String[]{"", ""}, new android.content.DialogInterface
                    .OnClickListener() {
                        public void onClick(android.content.DialogInterface dialog, int which) {
                            // which is the tapped row index: row 0 sets type 1.0 and row 1 sets
                            // 2.0. Any other index leaves type unchanged, but the dialog is still
                            // dismissed.
                            switch(which) {
                                case 0: {
                                    FrgFabuZhaopin.this.mTextView_leibie.setText("");
                                    FrgFabuZhaopin.this.type = Double.parseDouble("1.0");
                                    break;
                                }
                                case 1: {
                                    FrgFabuZhaopin.this.mTextView_leibie.setText("");
                                    FrgFabuZhaopin.this.type = Double.parseDouble("2.0");
                                    break;
                                }
                            }

                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    public void setActionBar(com.mdx.framework.widget.ActionBar actionBar, android.content.Context context) {
        super.setActionBar(actionBar, context);
        this.mHeadlayout.setTitle("");
        this.mHeadlayout.setRText("");
        this.mHeadlayout.setRightOnclicker(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
                // The checks run in order: title, remark, empty phone, then a phone of exactly 11
                // characters after trimming. Only the last passing case makes a request, and it
                // returns before the toast. For example, a 10-character phone falls through to
                // "手机号格式错误".
                String message = "";
                if(FrgFabuZhaopin.this.mEditText_title.getText().toString().trim().equals("")) {
                }
                else if(FrgFabuZhaopin.this.mEditText_remark.getText().toString().trim().equals("")) {
                }
                else if(FrgFabuZhaopin.this.mTextView_phone.getText().toString().trim().equals("")) {
                    message = "请输入手机号";
                }
                else if(FrgFabuZhaopin.this.mTextView_phone.getText().toString().trim().length() == 11) {
                    // The arguments are type boxed as a Double, then the trimmed title, remark and
                    // phone. The reply goes to MJobAdd on this fragment.
                    ProtoFactory.getJobAddApi().load(FrgFabuZhaopin.this.getContext(), FrgFabuZhaopin.this, "MJobAdd", 
                            Double.valueOf(FrgFabuZhaopin.this.type), FrgFabuZhaopin.this.mEditText_title.getText().toString(
                            ).trim(), FrgFabuZhaopin.this.mEditText_remark.getText().toString().trim(), FrgFabuZhaopin.this.mTextView_phone.getText().toString().trim());
                    return;
                }
                else {
                    message = "手机号格式错误";
                }

                // Every failed check reaches this toast with whatever message its branch set.
                ActivityLauncher.showToast(message, FrgFabuZhaopin.this.getContext());
            }
        });
    }
}
