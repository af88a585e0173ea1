/*
 * Shows the stored credit in a text view above a paged list of credit goods, and puts a title-bar
 * button there that opens FrgZhongjiang. create binds the two views, then loaddata fills the
 * credit text and starts the list query. Message 8 later refreshes the credit text.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.provider.CreditGoodsPairProvider;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;

public class FrgFxChoujiang extends BaseFrg {

    public MPageListView mMPageListView;
    public TextView mTextView_jifen;

    private void initView() {
        mMPageListView = (MPageListView) findViewById(2131755285);
        mTextView_jifen = (TextView) findViewById(2131756586);

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(2130968920);
        initView();
        loaddata();
    }

    public void loaddata() {
        // Without a user id the credit shows 0, whatever AppConfig.UserConfig holds.
        if (TextUtils.isEmpty(AppConfig.userId)) {
            mTextView_jifen.setText("0");
        } else {
            mTextView_jifen.setText(AppConfig.UserConfig.credit + "");
        }
        // The list is reloaded straight after its data format and API are set; the credit text
        // above is filled first and does not depend on the result.
        mMPageListView.setDataFormat(new CreditGoodsPairProvider());
        mMPageListView.setApiUpdate(ProtoFactory.createCreditGoodsList().withCateCode(""));
        mMPageListView.reload();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        switch (what) {
            // Message 8 redraws the credit from AppConfig.UserConfig, without the login check that
            // loaddata makes.
            case 8:
                mTextView_jifen.setText(AppConfig.UserConfig.credit + "");
                break;
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("抽奖 ");
        mHeadlayout.setRightBacgroud(2130838540);
        // The right button opens FrgZhongjiang inside TitleAct with no user-id check, unlike the
        // credit text in loaddata.
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(),
                        FrgZhongjiang.class, TitleAct.class);
            }
        });
    }

}
