/*
 * Page 0 of FrgTixing's pager. It lists createMyTopicList results through AccumulatingTopicLoader.
 * Incoming messages keep the list current: id 18 drops the row at the given index, and ids 19 and
 * 20 reload the whole list.
 */
package com.daltetia.psocial.frg;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;
import com.daltetia.psocial.c.AccumulatingTopicLoader;

public class FrgWodeTiezi extends BaseFrg {
    public LinearLayout mLinearLayout;
    public MPageListView mMPageListView;

    private void initView() {
        mLinearLayout = (LinearLayout) findViewById(R.id.mLinearLayout);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wode_tiezi);
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int id, Object obj) {
        switch (id) {
            case 18:
                // obj's string form is parsed as a row index; non-numeric text throws
                // NumberFormatException. A value of -1 leaves the list untouched.
                int position = Integer.valueOf(obj.toString());
                if (position != -1)
                    mMPageListView.getListAdapter().removeItem(position);
                break;
            case 19:
            // Falls through, so ids 19 and 20 both trigger a full reload.
            case 20:
                mMPageListView.reload();
                break;
        }
    }

    public void loaddata() {
        mMPageListView.setDataFormat(new AccumulatingTopicLoader());
        mMPageListView.setApiUpdate(ProtoFactory.createMyTopicList().set());
        mMPageListView.pullLoad();
    }
}
