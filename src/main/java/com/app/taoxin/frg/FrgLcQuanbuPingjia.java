/*
 * Shows all comments for one item in a paged list headed by a placeholder view. The item id is
 * read from the intent extra stored under the empty key "", which is the key FrgLcRegouErjiList
 * uses when it opens this screen. Message 103 swaps in a new id and reloads the list.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.taoxin.provider.GoodsCommentProvider;
import com.app.taoxin.item.PlaceholderHolder2;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class FrgLcQuanbuPingjia extends BaseFrg {
    public MPageListView mMPageListView;
    public View view_top;
    public String id;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_lc_quanbu_pinglun);
        // The empty key matches the ActivityLauncher call in FrgLcRegouErjiList, which passes ""
        // as the key and the post id as the value.
        id = getActivity().getIntent().getStringExtra("");
        initView();
        loaddata();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        super.disposeMsg(what, obj);
        switch (what) {
            case 103:
                // The message object's text becomes the new item id before the list is fetched
                // again.
                id = obj.toString();
                loaddata();
                break;

            default:
                break;
        }
    }

    private void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        view_top = PlaceholderHolder2.create(getContext(), null);
        mMPageListView.addHeaderView(view_top);
    }

    public void loaddata() {
        // Sets the row provider and the comment request for the current id, then pullLoad fetches
        // the first page; each reload rebuilds both so that a changed id takes effect.
        mMPageListView.setDataFormat(new GoodsCommentProvider());
        mMPageListView.setApiUpdate(ProtoFactory.createWeitaoComment().set(id));
        mMPageListView.pullLoad();
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        super.setActionBar(actionBar, context);
        mHeadlayout.setTitle("");

    }

}
