/*
 * Job list with two tabs, both using JobListProvider: the first tab requests type 2 and the second
 * type 1, and each tab also tells a JobAdapter which layout mode to use. The publish button needs
 * a logged-in user, the header's right button opens the user's own postings, and message 0 reloads
 * the current tab.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.taoxin.AppConfig;
import com.app.taoxin.R;
import com.app.taoxin.adapter.JobAdapter;
import com.app.taoxin.provider.JobListProvider;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;

public class FrgFxRencai extends BaseFrg {

    public MPageListView mMPageListView;
    public RadioGroup mRadioGroup;
    public RadioButton mRadioButton_a;
    public RadioButton mRadioButton_b;
    public ImageButton mImageButton_fabu;

    /**
     * Starts at 2, the same type that loaddata and the first tab request.
     */
    public double type = 2;

    private void initView() {
        mImageButton_fabu = (ImageButton) findViewById(R.id.mImageButton_fabu);
        mRadioGroup = (RadioGroup) findViewById(com.daltetia.ouyu.R.id.mRadioGroup);
        mRadioButton_a = (RadioButton) findViewById(R.id.mRadioButton_a);
        mRadioButton_b = (RadioButton) findViewById(R.id.mRadioButton_b);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        // The provider is set once here; the tabs only swap the API.
        mMPageListView.setDataFormat(new JobListProvider());
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // API type 2 pairs with adapter mode 0 and API type 1 with mode 1; the cast
                // happens only when the list's adapter is a JobAdapter.
                switch (checkedId) {
                    case R.id.mRadioButton_a:
                        mMPageListView.setApiUpdate(ProtoFactory.createJobList().withType(2d));
                        mMPageListView.pullLoad();
                        if (mMPageListView.getListAdapter() instanceof JobAdapter)
                            ((JobAdapter) mMPageListView.getListAdapter()).setType(0);
                        break;
                    case R.id.mRadioButton_b:
                        mMPageListView.setApiUpdate(ProtoFactory.createJobList().withType(1d));
                        mMPageListView.pullLoad();
                        if (mMPageListView.getListAdapter() instanceof JobAdapter)
                            ((JobAdapter) mMPageListView.getListAdapter()).setType(1);
                        break;
                }
            }
        });
        mImageButton_fabu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty user id sends the user to login instead of the posting form.
                if (TextUtils.isEmpty(AppConfig.userId)) {
                    AppConfig.toLogin(getContext());
                } else
                    ActivityLauncher.startActivity(getContext(), FrgFabuZhaopin.class, TitleAct.class);
            }
        });
    }

    @Override
    protected void create(Bundle arg0) {
        this.setContentView(R.layout.frg_fx_rencai);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int msgid, Object obj) {
        switch (msgid) {
            // Reloads with whichever API the selected tab last set.
            case 0:
                mMPageListView.reload();
                break;
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        // The base setup runs first because the mHeadlayout used below comes from it.
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("人才");
        mHeadlayout.setRightBacgroud(R.drawable.bt_fx_my);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityLauncher.startActivity(getContext(), FrgWodeZhaoPin.class, TitleAct.class);
            }
        });
    }

    /**
     * Sends the same request as the first tab, type 2.
     */
    public void loaddata() {
        mMPageListView.setApiUpdate(ProtoFactory.createJobList().withType(2d));
        mMPageListView.pullLoad();
    }
}
