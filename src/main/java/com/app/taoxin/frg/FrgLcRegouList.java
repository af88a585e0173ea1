/*
 * Shows the feed of posts for logged-in users, with a header view above the list and an
 * unread-message badge in the title bar. Messages 0 and 103 reload the feed, and message 111
 * updates the badge. Pulling to reload also asks the header to refresh its focus list.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.provider.WeitaoProvider;
import com.app.taoxin.item.HeaderHolder;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.view.Headlayout;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.psocial.R;

public class FrgLcRegouList extends BaseFrg {

    public Headlayout mHeadlayout;
    public ImageView mImageView_hot;
    public MPageListView mMPageListView;
    public View view_top;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_lc_regou);
        initView();
        loaddata();
        // The superclass create runs after this screen's own setup instead of before it.
        super.create(savedInstanceState);
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 0:
            case 103:
                loaddata();
                break;
            case 111:
                // The object's text must be a decimal integer, otherwise Integer.valueOf throws
                // NumberFormatException.
                updateUnReadMsg(mHeadlayout, Integer.valueOf(obj.toString()));
                break;
            default:
                break;
        }
    }

    private void findVMethod() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mImageView_hot = (ImageView) findViewById(R.id.mImageView_hot);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    private void initView() {
        findVMethod();
        view_top = HeaderHolder.create(getContext(), null);
        mMPageListView.addHeaderView(view_top);
        mHeadlayout.setTitle("");
        mHeadlayout.setMsgTipVisibility(true);
        // This screen hides the back button and shows the message tip, unlike the detail screens.
        mHeadlayout.setBackVisibility(false);
        if (LoginHelper.isLoggedIn())
            updateUnReadMsg(mHeadlayout, AppConfig.unreadMsgCount);
    }

    public void loaddata() {
        // The feed request and badge update happen only when logged in, so a logged-out user sees
        // an empty list until a later reload message arrives.
        if (LoginHelper.isLoggedIn()) {
            updateUnReadMsg(mHeadlayout, AppConfig.unreadMsgCount);

            mMPageListView.setDataFormat(new WeitaoProvider());
            // Type 0.0 selects the feed variant this list shows.
            mMPageListView.setApiUpdate(ProtoFactory.createDarenxiuListRequest().withType(0.0));
            mMPageListView.pullLoad();
        }
        // The reload listener is set on every call, even when logged out, so pull-to-reload still
        // refreshes the header.
        mMPageListView.setOnReLoad(new MListView.ReloadListener() {

            @Override
            public boolean onReload() {
                ((HeaderHolder) view_top.getTag()).loadFocusList();
                return false;
            }

            @Override
            public int getReloadType() {
                return 0;
            }
        });
    }

}
