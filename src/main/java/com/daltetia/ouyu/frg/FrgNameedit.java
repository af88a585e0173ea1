/*
 * Single-field text editor whose target is chosen by the "from" intent extra. On confirm, blank
 * input is rejected with a prompt. For the area source and the three userinfo sources, the screen
 * closes and the trimmed text is sent to FrgPersoninfo with a code for that field. The area case
 * also sends a message to FrgUserinfoeditnext.
 */
package com.daltetia.ouyu.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.ActivityLauncher;
import com.daltetia.ouyu.AppUtil;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.item.Headlayout;

public class FrgNameedit extends BaseFrg {
    /**
     * Null or an unrecognised value leaves the confirm button with no effect beyond the blank
     * check.
     */
    public String from;
    public Headlayout head;
    public EditText nameedit_edtname;
    public Button nameedit_btnconfrim;

    private void initView() {
        this.from = getActivity().getIntent().getStringExtra("from");
        this.head = (Headlayout) this.findViewById(R.id.head);
        this.nameedit_edtname = (EditText) this
                .findViewById(R.id.nameedit_edtname);
        this.nameedit_btnconfrim = (Button) this
                .findViewById(R.id.nameedit_btnconfrim);
        this.nameedit_btnconfrim.setOnClickListener(ActivityLauncher.clickListener(this));
        this.head.setLeftListener(getActivity());
        if (from != null && from.equals("name")) {
        } else if (from != null && from.equals("qianming")) {
        }
    }

    @Override
    protected void create(Bundle paramBundle) {
        this.setContentView(R.layout.frg_nameedit);
        this.initView();
    }

    @Override
    public void onClick(View v) {
        if (R.id.nameedit_btnconfrim == v.getId()) {
            // Whitespace-only input counts as empty, because the text is trimmed before the check.
            if (nameedit_edtname.getText().toString().trim().equals("")) {
                Toast.makeText(getActivity(), "请输入", Toast.LENGTH_LONG).show();
                return;
            }
            // "name" and "qianming" stop here without sending anything or closing the screen.
            if (from != null && from.equals("name")) {
                return;
            } else if (from != null && from.equals("qianming")) {
                return;
            } else if (from != null && from.equals("area")) {
                // finish only schedules the activity to close, so the sends that follow still run
                // during this click.
                getActivity().finish();
                // Codes per source: area sends 1002, plus 1001 with an empty payload to
                // FrgUserinfoeditnext; userinfochumo sends 1010, userinfoqianming 1011 and
                // userinfoname 1012.
                FrameworkInit.executor.send("FrgPersoninfo",
                        1002, nameedit_edtname.getText().toString().trim());
                FrameworkInit.executor.send("FrgUserinfoeditnext",
                        1001, "");
            } else if (from != null && from.equals("userinfochumo")) {
                getActivity().finish();
                FrameworkInit.executor.send("FrgPersoninfo",
                        1010, nameedit_edtname.getText().toString().trim());
            } else if (from != null && from.equals("userinfoqianming")) {
                getActivity().finish();
                FrameworkInit.executor.send("FrgPersoninfo",
                        1011, nameedit_edtname.getText().toString().trim());
            } else if (from != null && from.equals("userinfoname")) {
                getActivity().finish();
                FrameworkInit.executor.send("FrgPersoninfo",
                        1012, nameedit_edtname.getText().toString().trim());
            }

        }

    }

    @Override
    public void onDestroy() {
        // Hides the keyboard through the header view before the base teardown runs.
        AppUtil.hideKeyboard(getActivity(), head);
        super.onDestroy();
    }
}
