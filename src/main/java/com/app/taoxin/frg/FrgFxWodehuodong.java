/*
 * Lists the user's activities in three tabs that share one paged list view. initView sets
 * SocialActivityProvider once, so each tab switch only swaps the request and pulls again. loaddata
 * starts on the first tab's request, and message 0 re-pulls whatever request was set last.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.taoxin.provider.SocialActivityProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

// 我的活动
public class FrgFxWodehuodong extends BaseFrg {
    public RadioGroup mRadioGroup;
    public RadioButton mRadioButton_c;
    public RadioButton mRadioButton_a;
    public RadioButton mRadioButton_b;
    public MPageListView mMPageListView;

    private void initView() {
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        mRadioButton_a = (RadioButton) findViewById(R.id.mRadioButton_a);
        mRadioButton_b = (RadioButton) findViewById(R.id.mRadioButton_b);
        mRadioButton_c = (RadioButton) findViewById(R.id.mRadioButton_c);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mMPageListView.setDataFormat(new SocialActivityProvider());
        // Each checked button maps to its own request. An id outside the three returns early and
        // leaves the current request and list untouched.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.mRadioButton_a:
                        mMPageListView.setApiUpdate(ProtoFactory.createMyActivityFirstTabApi().createUpdate());
                        break;
                    case R.id.mRadioButton_b:
                        mMPageListView.setApiUpdate(ProtoFactory.createMyActivitySecondTabApi().createUpdate());
                        break;
                    case R.id.mRadioButton_c:
                        mMPageListView.setApiUpdate(ProtoFactory.createMyActivityThirdTabApi().createUpdate());
                        break;
                    default:
                        return;
                }
                // This line is reached only after one of the three cases has set a new request, so
                // the pull always uses the tab just chosen.
                mMPageListView.pullLoad();
            }
        });
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fx_wodehuodong);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object b) {
        switch (what) {
            case 0:
                // Re-pulls with the request currently set, so after a switch to the second tab it
                // reloads that tab rather than the first.
                mMPageListView.pullLoad();
                break;
        }
    }

    public void loaddata() {
        // The first tab's request is used on start, and the checked state of the radio group is
        // not changed here.
        mMPageListView.setApiUpdate(ProtoFactory.createMyActivityFirstTabApi().createUpdate());
        mMPageListView.pullLoad();
    }


    @Override
    public void setActionBar(ActionBar actionbar, Context cxt) {
        super.setActionBar(actionbar, cxt);
        mHeadlayout.setTitle("我的活动");
    }
}
