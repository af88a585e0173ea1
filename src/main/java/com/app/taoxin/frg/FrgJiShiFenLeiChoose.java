/*
 * Shows the category list fetched from the server and hands the chosen category back to the
 * publish screen. create inflates the layout, binds the list and starts the request. The response
 * arrives in MSecondMallCategory, which fills the adapter with each category title. Tapping a row
 * sends the matching category object to FrgJishiFabu as message 0 and closes this screen.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.daltetia.psocial.R;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.lcwh.proto.MSocalActCategoryList;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动分类
 */
public class FrgJiShiFenLeiChoose extends BaseFrg {

    public MPageListView mMPageListView;
    /**
     * Titles in the same order as the response's categories, so a row index maps back to its
     * category.
     */
    List<String> data = new ArrayList<String>();
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_fenleichoose);
        initView();
        loaddata();
    }
    private void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.headlayout);
        mMPageListView = (MPageListView) findViewById(R.id.lv_peopleList);
    }
    public void loaddata() {
        // The string names the method on this fragment that receives the result.
        ProtoFactory.createSecondMallCategory().load(FrgJiShiFenLeiChoose.this.getContext(), this, "MSecondMallCategory");
    }

    @Override
    public void onClick(View v) {


    }

    public void MSecondMallCategory(ApiResult name) {
        final MSocalActCategoryList category = (MSocalActCategoryList) name.getData();
        // With no data the list stays empty and no click handler is installed.
        if (category == null) return;
        for (int i = 0; i < category.cate.size(); i++) {
            data.add(category.cate.get(i).title);
        }
        mMPageListView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.item_string_centor, data));
        mMPageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For an ArrayAdapter the row id equals the position, so it indexes straight into
                // category.cate; FrgJishiFabu reads this object in its disposeMsg case 0.
                FrameworkInit.executor.send("FrgJishiFabu", 0, category.cate.get((int) id));
                finish();
            }
        });
    }

    @Override
    public void setActionBar(ActionBar ac, Context cxt) {
        super.setActionBar(ac, cxt);
        mHeadlayout.setTitle("分类");
    }

}
