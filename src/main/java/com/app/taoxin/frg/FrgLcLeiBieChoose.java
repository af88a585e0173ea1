/*
 * Lets the user pick an activity category and hands the choice back to the activity-creation
 * screen. create requests the category list, and MSocialActCategoryList copies each category title
 * into data and shows the titles in a plain text list. A tap sends the matching category object as
 * message 1 to FrgCreateHuodong through the framework executor, then closes this screen.
 */
package com.app.taoxin.frg;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.app.taoxin.view.Headlayout;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.lcwh.proto.MSocalActCategoryList;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class FrgLcLeiBieChoose extends BaseFrg {
    public MPageListView mMPageListView;
    /**
     * Row titles in the same order as categoryList.cate, so a row index also indexes the category
     * list.
     */
    List<String> data = new ArrayList<>();

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_lc_lei_bie_choose);
        initView();
        loaddata();
    }

    private void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    public void loaddata() {
        // The string names the callback below that receives the category list.
        ProtoFactory.socialActCategoryListApi().load(getContext(), this, "MSocialActCategoryList");
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("");

    }

    public void MSocialActCategoryList(ApiResult api) {
        MSocalActCategoryList categoryList = (MSocalActCategoryList) api.getData();
        // Copies only the titles for display, while the full category objects stay reachable
        // through categoryList for the click handler.
        for (int i = 0; i < categoryList.cate.size(); i++) {
            data.add(categoryList.cate.get(i).title);
        }
        mMPageListView.setAdapter(new ArrayAdapter<String>(getActivity(),
                R.layout.frg_lc_lei_bie_choose_item, data));
        mMPageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View p2, int p3,
                                    long position) {
                // ArrayAdapter reports each row's id as its position, so that value picks the
                // category at the same index in cate.
                FrameworkInit.executor.send("FrgCreateHuodong", 1,
                        categoryList.cate.get((int) position));
                // Closes this chooser right after the choice is sent, so it acts as a one-shot
                // picker.
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

}
