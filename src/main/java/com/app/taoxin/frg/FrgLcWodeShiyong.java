/*
 * Lists the user's trial applications in three tabs that share one paged list. The row provider is
 * set once, and each tab swaps in a list request with its own type value and reloads. loaddata
 * starts on type 1.0.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.taoxin.provider.TryCenterProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgLcWodeShiyong extends BaseFrg  {

    public RadioGroup mRadioGroup;
    public RadioButton mRadioButton_1, mRadioButton_2, mRadioButton_3;
    public MPageListView mMPageListView;

    @Override
    protected void create(Bundle savedInstanceState) {
        // Layout and view ids come from a different R package than most screens in this package.
        setContentView(R.layout.my_try_center_frg);
        initView();
        loaddata();
    }

    private void initView() {
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        mRadioButton_1 = (RadioButton) findViewById(R.id.mRadioButton_1);
        mRadioButton_2 = (RadioButton) findViewById(R.id.mRadioButton_2);
        mRadioButton_3 = (RadioButton) findViewById(R.id.mRadioButton_3);

        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        // One provider serves every tab, so only the request changes when the tab changes.
        mMPageListView.setDataFormat(new TryCenterProvider());

        mRadioGroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        // The buttons map to types 1.0, 2.0 and 3.0, and RadioGroup calls back
                        // only when the checked button changes, so tapping the current tab does
                        // not reload.
                        switch (checkedId) {
                            case R.id.mRadioButton_1:
                                mMPageListView.setApiUpdate(ProtoFactory
                                        .myTryListApi().withType(1.0));
                                mMPageListView.pullLoad();
                                break;
                            case R.id.mRadioButton_2:
                                mMPageListView.setApiUpdate(ProtoFactory
                                        .myTryListApi().withType(2.0));
                                mMPageListView.pullLoad();
                                break;
                            case R.id.mRadioButton_3:
                                mMPageListView.setApiUpdate(ProtoFactory
                                        .myTryListApi().withType(3.0));
                                mMPageListView.pullLoad();
                                break;
                        }
                    }
                });
    }

    public void loaddata() {
        // Matches the first tab's request so the list has data before any tab change.
        mMPageListView.setApiUpdate(ProtoFactory.myTryListApi().withType(1.0));
        mMPageListView.pullLoad();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("");

    }

}
