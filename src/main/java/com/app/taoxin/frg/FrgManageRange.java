/*
 * Lists categories using the shared list-screen base. When submit is pressed, it returns the
 * category held in the static mCate to the calling activity. Message 103 refreshes the list's
 * adapter in place.
 */
package com.app.taoxin.frg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.app.taoxin.adapter.CategoryAdapter3;
import com.app.taoxin.provider.CategoryProvider;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.fx.proto.MCate;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.fx.proto.request.CategoryList;

public class FrgManageRange extends FrgBaseListview {
    private CategoryList apiMCategoryList;

    /**
     * Static, so its value outlives this screen and is shared by all instances. onSubmitClick
     * returns whatever it holds, including null if nothing set it.
     */
    public static MCate mCate;

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 103:
                // The cast requires the list to be using a CategoryAdapter3 by the time message
                // 103 arrives.
                CategoryAdapter3 adapter3 = (CategoryAdapter3) mMPageListView.getListAdapter();
                adapter3.notifyDataChanged();
                break;
            default:
        }
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
    }

    @Override
    public void loaddata() {
        apiMCategoryList = ProtoFactory.createCategoryList();
        mMPageListView.setDataFormat(new CategoryProvider());
        mMPageListView.setApiUpdate(apiMCategoryList.useDefaults());
        mMPageListView.reload();
        btn_submit.setVisibility(View.VISIBLE);
        btn_submit.setOnClickListener(RangeClickListener.create(this));
    }

    final void onSubmitClick(View v) {
        Intent it = new Intent();
        it.putExtra("data", mCate);
        getActivity().setResult(Activity.RESULT_OK, it);
        finish();
    }
}
