/*
 * Collects one piece of free text and returns it to the calling activity. The 'type' extra read in
 * create picks the title for 0 or 1 and leaves it unset for other values. The right-hand button
 * puts the trimmed text under 'content', sets the result with type as the result code, hides the
 * keyboard and finishes.
 */
package com.daltetia.social.yuehui.frg;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.mdx.framework.widget.ActionBar;
import com.daltetia.social.yuehui.DateTextUtils;
import com.daltetia.social.yuehui.R;

public class FrgInput extends BaseFrg {

    private int type;
    private EditText et_input;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_input);
        type = getActivity().getIntent().getIntExtra("type", 0);
        initView();
    }

    private void initView() {
        et_input = (EditText) findViewById(R.id.et_input);
    }

    @Override
    public void setActionBar(ActionBar mActionBar, Context mContext) {
        super.setActionBar(mActionBar, mContext);
        switch (type) {
            case 0:
                headlayout.setTitle("地点");
                break;
            case 1:
                headlayout.setTitle("约会说明");
                break;
        }
        headlayout.setRText("完成");
        headlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("content", et_input.getText().toString().trim());
                // The result code is the type itself, e.g. 1 for type 1, not a standard OK code.
                getActivity().setResult(type, intent);
                DateTextUtils.hideKeyboard(getActivity());
                finish();
            }
        });
    }
}
