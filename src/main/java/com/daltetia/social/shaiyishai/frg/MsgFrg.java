/*
 * Builds a vertical layout in code, with an MHeadView title bar above an MPageListView that fills
 * the rest of the screen. The list is then pointed at the share-message-list API with a
 * ShareListSource, and the first load starts.
 */
package com.daltetia.social.shaiyishai.frg;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.social.shaiyishai.data.ShareListSource;
import com.daltetia.social.shaiyishai.widget.MHeadView;

/**
 * The logged-in user's messages about their photos (comments and likes, SShareMessageList), opened from
 * their own photo page.
 */
public class MsgFrg extends MFragment {

    @Override
    protected void create(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        MHeadView headview = new MHeadView(getActivity());
        headview.setTitle("消息");
        layout.addView(headview);
        MPageListView listview = new MPageListView(getContext());
        // A height of 0 with weight 1 lets the list take all the space left below the header.
        layout.addView(listview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(layout);
        // The data format and request are set before pullLoad, so the first load uses them.
        listview.setDataFormat(new ShareListSource(getHId()));
        listview.setApiUpdate(ProtoFactory.createShareMessageListApi().prepare());
        listview.pullLoad();
    }
}
