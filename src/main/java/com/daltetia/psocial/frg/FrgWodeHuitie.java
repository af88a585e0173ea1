/*
 * Page 2 of FrgTixing's pager. It loads one paged list from createMyReplyTopicList, with no
 * arguments, through NotifyListLoader(3), once when created.
 */
package com.daltetia.psocial.frg;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.psocial.c.NotifyListLoader;

public class FrgWodeHuitie extends BaseFrg {
    public LinearLayout mLinearLayout;
    public MPageListView mMPageListView;

    private void initView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wode_huitie);
        initView();
        loaddata();
    }

    public void loaddata() {
        // The format is set before the request and pullLoad, so the first page is already parsed
        // by this loader.
        mMPageListView.setDataFormat(new NotifyListLoader(3));
        mMPageListView.setApiUpdate(ProtoFactory.createMyReplyTopicList().set());
        mMPageListView.pullLoad();
    }
}
