/*
 * Sets up an add-friend screen with a name field and a search button, and retitles the inherited
 * header with a right-side text. The search button routes taps to this fragment's onClick.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mdx.framework.widget.ActionBar;

public class FrgTxAddFriend extends BaseFrg {

    public EditText et_name;
    public TextView clktv_chazhao;

    private void initView() {
        et_name = (EditText) findViewById(2131756182);
        clktv_chazhao = (TextView) findViewById(2131757158);
        clktv_chazhao.setOnClickListener(this);
    }

    protected void create(Bundle savedInstanceState) {
        setContentView(2130969076);
        initView();
        loaddata();
    }

    public void loaddata() {

    }

    @Override
    public void setActionBar(ActionBar actionbar, Context context) {
        // The base class sets up mHeadlayout, so super must run before it is retitled here.
        super.setActionBar(actionbar, context);
        mHeadlayout.setTitle("添加好友");
        mHeadlayout.setRText("添加");
    }

    public void onClick(View v) {
        v.getId();
    }
}
