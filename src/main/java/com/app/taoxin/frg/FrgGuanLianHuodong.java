/*
 * Lists the activities related to one id passed in the intent. create reads the id, binds the
 * paged list, and then loadData points the list at the related-activity request for that id.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;

import com.app.taoxin.provider.SocialActivityProvider;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;

public class FrgGuanLianHuodong extends BaseFrg {
	public String id;
	public MPageListView mMPageListView;
    private void initView() {
    	mMPageListView=(MPageListView) findViewById(2131755285);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
      setContentView(2130968918);

        id=getActivity().getIntent().getStringExtra("id");

        initView();
        loaddata();
     }
    /**
     * The provider and the request must be set before pullLoad, which loads through them.
     */
    public void loaddata(){
    	mMPageListView.setDataFormat(new SocialActivityProvider());
        mMPageListView.setApiUpdate(ProtoFactory.createRelatedActivityList().withId(id));
        mMPageListView.pullLoad();
    }

      @Override
       public void setActionBar(ActionBar bar ,Context context){
                 // The superclass builds the header first; only its title is changed here.
                 super.setActionBar(bar,context);
                mHeadlayout.setTitle("关联活动");
        }
    }
