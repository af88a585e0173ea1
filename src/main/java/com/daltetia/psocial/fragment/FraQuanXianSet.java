/*
 * Fills the list from ReplyUtils.permissionOptions in setData, preselects the stored choice, and
 * wires the item-click handling. Each tap highlights the tapped row, redraws it and writes the
 * position back, which keeps the highlight and the stored choice in step. initView only sets up
 * the header, and the onClick override takes no action.
 */
package com.daltetia.psocial.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.adapter.StringOptionAdapter;
import com.daltetia.psocial.view.Headlayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of permission options. The choice lives in the static ReplyUtils.permissionChoice, so
 * it outlasts this screen.
 */
public class FraQuanXianSet extends FraBase {
    private ListView mListView;
    private StringOptionAdapter mAdaSet;
    /**
     * Option texts in display order; setData appends the entries to this list rather than
     * replacing it.
     */
    private List<String> mModelSets = new ArrayList<String>();
    private Headlayout mHeadlayout;

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        super.setContentView(R.layout.fra_quanxianset);
    }

    @Override
    public void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mListView = (ListView) findViewById(R.id.mListView);

        mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setTitle("权限设置");
    }

    @Override
    public void setData() {
        // The options are copied in order, so each list position equals an index into
        // ReplyUtils.permissionOptions.
        for (int i = 0; i < ReplyUtils.permissionOptions.length; i++) {
            mModelSets.add(ReplyUtils.permissionOptions[i]);
        }
        mAdaSet = new StringOptionAdapter(getContext(), mModelSets);
        // Preselects the stored choice, using permissionChoice directly as a list index.
        mAdaSet.setSelectedPosition(ReplyUtils.permissionChoice);
        mListView.setAdapter(mAdaSet);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is highlighted before notifyDataChanged, so the redraw shows the new
                // selection.
                mAdaSet.setSelectedPosition(position);
                mAdaSet.notifyDataChanged();
                // No header rows are added to this list, so the click position is the same index
                // into permissionOptions that setData uses for preselection.
                ReplyUtils.permissionChoice = position;
            }
        });
    }

    @Override
    public void setOnClick() {
    }

    @Override
    public void onClick(View p) {
        switch (p.getId()) {
        default:
            break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
