/*
 * Drives a comment-input dialog. Cancel hides the keyboard and dismisses. Submit trims the input,
 * rejects blank text with a toast, and otherwise sends a comment-add request for commentId; its
 * MWeitaoCommentAdd callback toasts success, notifies two list screens and dismisses. setDialog
 * must run before any click or callback, since both paths dismiss the stored dialog.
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
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.MActivityActionbar;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class CommentDialogHolder extends BaseHolder {

    public EditText commentInput;
    public TextView cancelView;
    public TextView sureView;

    public String commentId;
    public Dialog dialog;

    public CommentDialogHolder(View v) {
        this.rootView = v;
        this.context = this.rootView.getContext();
        ((MActivityActionbar) context).LoadingShow = true;

        init();
    }

    @SuppressLint("InflateParams")
    public static View create (Context context, ViewGroup parent) {
        View parentView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_comment_input, null);
        parentView.setTag(new CommentDialogHolder(parentView));

        return parentView;
    }

    private void init() {
        this.rootView.setTag(this);

        this.commentInput = (EditText) rootView.findViewById(R.id.mEditText_comment);
        this.cancelView = (TextView) this.rootView.findViewById(R.id.mTextView_cancel);
        this.sureView= (TextView) this.rootView.findViewById(R.id.mTextView_sure);

        sureView.setOnClickListener(CommentSubmitListener.of(this));
        cancelView.setOnClickListener(CommentCancelListener.of(this));
    }

    final void onCancelClick(View v) {
        // 关闭软键盘
        AppConfig.hideKeyboard((MActivityActionbar) context);
        dialog.dismiss();
    }

    final void onSubmitClick(View v) {
        // 执行评论
        if (commentInput.getText().toString().trim().equals("")) {
            ActivityLauncher.showToast("请输入评论内容", context);
            return;
        }
        // The text is trimmed again for sending, so "  nice " is posted as "nice"; the
        // "MWeitaoCommentAdd" string must match the callback method's name.
        ProtoFactory.createWeitaoCommentAdd().send(context, this, "MWeitaoCommentAdd", commentId, commentInput.getText().toString().trim());
    }

    public void MWeitaoCommentAdd(ApiResult result) {
        ActivityLauncher.showToast("评论成功", context);
        // One message names both FrgLcDarenxiuDetail and FrgLcRegouErjiList in a single
        // comma-separated string.
        FrameworkInit.executor.send("FrgLcDarenxiuDetail,FrgLcRegouErjiList", 0, null);
        dialog.dismiss();
    }

    public void setDialog(Dialog dialog, String id) {
        this.dialog = dialog;
        this.commentId = id;
    }
}
