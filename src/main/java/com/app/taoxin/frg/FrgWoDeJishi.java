/*
 * Shows the user's own market posts in a paged list, and a two-button radio group switches the
 * list between two queries. Each switch replaces both the row source given to setDataFormat and
 * the request given to setApiUpdate, then calls pullLoad, so the source and the request always
 * change together. create inflates the layout, wires the group and then loads the first query.
 * Message 103 loads the second query from outside the group.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.app.taoxin.provider.MarketInfoSource;
import com.app.taoxin.provider.WeitaoProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgWoDeJishi extends BaseFrg {
    public MPageListView mMPageListView;
    public RadioGroup mRadioGroup;
    public RadioButton mRadioButton_a;
    public RadioButton mRadioButton_b;
    private void initView(){
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mRadioGroup = (RadioGroup) findViewById(R.id.mRadioGroup);
        mRadioButton_a = (RadioButton) findViewById(R.id.mRadioButton_a);
        mRadioButton_b = (RadioButton) findViewById(R.id.mRadioButton_b);
        // Only the two known button ids act, and any other checked id leaves the list as it is.
        // Both cases follow the same order as loaddata: setDataFormat, then setApiUpdate, then
        // pullLoad.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.mRadioButton_a:
                        mMPageListView.setDataFormat(new WeitaoProvider());
                        mMPageListView.setApiUpdate( ProtoFactory.myMarketInfoList().withDefaults());
                        mMPageListView.pullLoad();
                        break;
                    case R.id.mRadioButton_b:
                        mMPageListView.setDataFormat(new MarketInfoSource());
                        mMPageListView.setApiUpdate( ProtoFactory.createMarketInfoListRequest().withParams("", "", "", "1"));
                        mMPageListView.pullLoad();
                        break;
                }
            }
        });
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wodejishi);
        initView();
        loaddata();

    }

    @Override
    public void onClick(View v) {
    }
    @Override
    public void setActionBar(ActionBar mActionBar, final Context context) {
        super.setActionBar(mActionBar, context);
        mHeadlayout.setTitle("我的发布");
    }
    /**
     * Loads the same query as the first radio button but does not check that button, so whatever
     * checked state the layout gives the group is left alone.
     */
    public void loaddata(){
        mMPageListView.setDataFormat(new WeitaoProvider());
        mMPageListView.setApiUpdate( ProtoFactory.myMarketInfoList().withDefaults());
        mMPageListView.pullLoad();
    }
    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            // Loads the second query without going through the radio group, so the checked button
            // stays as it was.
            case 103:
                mMPageListView.setDataFormat(new MarketInfoSource());
                mMPageListView.setApiUpdate( ProtoFactory.createMarketInfoListRequest().withParams("", "", "", "1"));
                mMPageListView.pullLoad();
                break;
        }
    }
}
