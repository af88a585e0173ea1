/*
 * Form for creating a label, whose title field is prefilled from the intent extra name. Tapping
 * create disables the button and sends the trimmed title, the trimmed description and code to the
 * add-label API. The result arrives in SAddLabel, which passes a LabelModel to FrgSearchHuati with
 * message 100, re-enables the button, closes the screen and hides the keyboard.
 */
package com.daltetia.psocial.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.model.LabelModel;
import com.daltetia.psocial.view.ContainsEmojiEditText;
import com.daltetia.psocial.view.Headlayout;

public class FrgHuatiCreate extends BaseFrg {

    /**
     * Read from the intent in create; null if the extra is missing.
     */
    public String code = "";
    public Headlayout mHeadlayout;
    public LinearLayout mLinearLayout_title;
    public ContainsEmojiEditText mEditText_title;
    public ImageView mImageView_title;
    public EditText mEditText;
    public TextView mTextView_create;

    private void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mLinearLayout_title = (LinearLayout) findViewById(R.id.mLinearLayout_title);
        mEditText_title = (ContainsEmojiEditText) findViewById(R.id.mEditText_title);
        mImageView_title = (ImageView) findViewById(R.id.mImageView_title);
        mEditText = (EditText) findViewById(R.id.mEditText);
        mTextView_create = (TextView) findViewById(R.id.mTextView_create);
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.bt_fanhui_n_zi);
        mHeadlayout.setTitle("");

        mEditText_title.setText(getActivity().getIntent().getStringExtra("name"));

        mTextView_create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button stays disabled until SAddLabel runs, so repeated taps do not send
                // duplicate requests.
                mTextView_create.setEnabled(false);
                ProtoFactory.createAddLabel()
                        .load(getContext(), FrgHuatiCreate.this,
                                "SAddLabel", mEditText_title.getText().toString().trim(), mEditText.getText().toString().trim(), code);
            }
        });

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_huati_create);
        code = getActivity().getIntent().getStringExtra("code");
        initView();
        loaddata();
    }


    public void loaddata() {
    }

    public void SAddLabel(ApiResult api) {
        MRet mRet = (MRet) api.getData();
        Toast.makeText(getContext(), "", Toast.LENGTH_SHORT).show();
        // The title is read again from the field when the reply arrives, so it carries whatever
        // the field holds then; mRet.msg is passed as the model's second value.
        FrameworkInit.executor.send("FrgSearchHuati", 100, new LabelModel(mEditText_title.getText().toString().trim(), mRet.msg));
        mTextView_create.setEnabled(true);
        this.finish();
        // Runs after finish was called, still using the activity obtained from getActivity.
        ReplyUtils.hideKeyboard(getActivity());
    }
}
