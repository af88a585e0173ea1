/*
 * Collects feedback text of up to 120 characters and posts it. The action bar's right button
 * rejects empty text, otherwise it sends the text through getFeedbackApi with the reply routed by
 * name to Feedback. On a good reply the screen thanks the user and closes its activity.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

/**
 * 意见反馈
 */

public class FrgFeedback extends BaseFrg {

    private EditText et_content;

    /**
     * The reply is delivered to Feedback through the "Feedback" name string.
     */
    private void getFeedback(String contents) {
        ProtoFactory.getFeedbackApi().load(getActivity(), this, "Feedback", contents);
    }

    /**
     * A null ret or a non-zero code returns silently, so the screen stays open and the text is
     * kept.
     */
    public void Feedback(MRet ret, ApiResult result) {
        if (ret == null || result.getCode() != 0) {
            return;
        }
        ActivityLauncher.showToast("谢谢您的反馈意见", getContext());
        getActivity().finish();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(2130968912);
        this.LoadingShow = true;
        this.initView();
    }

    void initView() {
        et_content = (EditText) findViewById(R.id.et_content);
        et_content.addTextChangedListener(new TextWatcher() {
            private CharSequence previousText;
            private int selectionStart;
            private int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records the changed text so afterTextChanged can test its length.
                this.previousText = s;
                System.out.println(s + "");

            }

            @Override
            public void afterTextChanged(Editable s) {
                int number = s.length();
                this.selectionStart = et_content.getSelectionStart();
                this.selectionEnd = et_content.getSelectionEnd();

                // Past 120 characters, this deletes the one character before the cursor. For
                // example, typing a 121st character at the end leaves the cursor at 121, and
                // delete(120, 121) brings the text back to 120. Calling setText fires the watcher
                // again, but the length is then 120, so it does not repeat.
                if (previousText.length() > 120) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    et_content.setText(s);
                    et_content.setSelection(tempSelection);
                    ActivityLauncher.showToast("您最多只能输入120个字", getContext());
                }
            }
        });
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("");
        mHeadlayout.setRText("");
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is not trimmed, so whitespace-only input passes this check and is sent.
                if (TextUtils.isEmpty(et_content.getText().toString())) {
                    Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
                    return;
                }
                getFeedback(et_content.getText().toString());
            }
        });
    }
}
