/*
 * Holds the content of a report dialog, with a reason field, a submit button and a cancel button.
 * setArgs must be called with the Dialog and the activity id before the buttons are used: submit
 * sends activityId, and cancel and the result handler both dismiss dialog. Submit checks for a
 * non-blank reason and sends the report, and its result arrives at MSocialActivityReport, which
 * shows a toast, hides the keyboard and closes the dialog.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class ReportDialogHolder extends BaseHolder {
    public EditText reasonInput;
    public TextView submitButton;
    public TextView cancelButton;

    public Dialog dialog;
    public String activityId;

    public ReportDialogHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();
        ((MActivityActionbar)context).LoadingShow = true;
        initViews();

    }

    @SuppressLint("InflateParams")
    public static View create(Context mContext, ViewGroup mViewGroup) {
        View view = LayoutInflater.from(mContext).inflate(2130969253, null);
        ReportDialogHolder holder = new ReportDialogHolder(view);
        view.setTag(holder);
        return view;
    }

    private void initViews() {
        rootView.setTag(this);
        reasonInput = (EditText) rootView.findViewById(2131756213);
        cancelButton = (TextView) rootView.findViewById(2131757622);
        submitButton = (TextView) rootView.findViewById(R.id.mTextView_sure);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed before the check, so a reason of only spaces counts as empty
                // and only shows a toast.
                if(reasonInput.getText().toString().trim().equals("")){
                    ActivityLauncher.showToast("请输入举报原因", context);
                }
                else{
                    // The same trimmed text that passed the check is sent. The string
                    // "MSocialActivityReport" matches the name of the result method below.
                    ProtoFactory.createSocialActivityReport().load(context,ReportDialogHolder.this,"MSocialActivityReport",activityId,reasonInput.getText().toString().trim());
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before the dialog is dismissed, both here and in the
                // result handler.
                AppConfig.hideKeyboard((MActivityActionbar)context);
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the success toast and closes the dialog for whatever result reaches this method.
     */
    public void MSocialActivityReport(ApiResult result){
        ActivityLauncher.showToast("举报成功", context);
        AppConfig.hideKeyboard((MActivityActionbar)context);
        dialog.dismiss();
    }

    /**
     * Both values are stored as given, and a later call replaces them.
     */
    public void setArgs(Dialog dialog, String id){
        this.dialog = dialog;
        this.activityId = id;
    }
}
