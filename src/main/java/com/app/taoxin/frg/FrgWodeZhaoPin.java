/*
 * Shows the user's job posts in one paged list. initView finds the list, sets JobListProvider with
 * the default job-list request and starts the first load, so the list is already loading when
 * create reaches loaddata.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.provider.JobListProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.ouyu.R;

public class FrgWodeZhaoPin extends BaseFrg {
    public MPageListView mMPageListView;
    private void initView(){
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mMPageListView.setDataFormat(new JobListProvider());
        mMPageListView.setApiUpdate(ProtoFactory.myJobList().withDefaults());
        mMPageListView.pullLoad();
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.layout_wodezhaopin);
        initView();
        loaddata();

    }

    @Override
    public void setActionBar(ActionBar mActionBar, final Context context) {
        super.setActionBar(mActionBar, context);
        mHeadlayout.setTitle("我的发布");
    }
    public void loaddata(){

    }
    @Override
    public void disposeMsg(int what, Object obj) {
    }
}
