/*
 * Shows a two-row buy/sell list. Tapping a row posts that row's text as message 001 to the
 * receiver named "FrgJishiFabu" and closes the screen.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.app.taoxin.view.Headlayout;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.psocial.R;

import java.util.ArrayList;
import java.util.List;

public class FrgMaiMaiChoose extends BaseFrg {
    List<String> data = new ArrayList<>();
    public MPageListView mMPageListView;

    private void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("买/卖");
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_mai_mai_choose);
        initView();
        loaddata();
    }

    public void loaddata() {
        // Each call appends both entries, so calling loaddata twice would list each one twice.
        data.add("买");
        // The sell entry keeps its trailing space, and that exact text is what gets sent.
        data.add("卖 ");
        mMPageListView.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.activity_marke_type_item, data));
        mMPageListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // ArrayAdapter reports an item's id as its position, so the id indexes data
                // directly; 001 is an octal literal equal to 1.
                FrameworkInit.executor.send("FrgJishiFabu", 001, data.get((int) l));
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
