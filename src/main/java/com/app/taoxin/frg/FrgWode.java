/*
 * Builds the main personal page: a list holding one HolderAdapter item under a header bar whose
 * background fades in as the list scrolls. create finds the views, installs the scroll listener
 * and fills the list, and only then calls super.create. disposeMsg turns several framework
 * messages into app-wide broadcasts, updates the unread badge, saves a received user, rebuilds the
 * single list item or refreshes the list. onResume reloads user info through the holder kept in
 * wode.
 */
package com.app.taoxin.frg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;

import com.app.taoxin.AppConfig;
import com.app.taoxin.adapter2.HolderAdapter;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.view.Headlayout;
import com.framewidget.newMenu.MenuListener;
import com.mdx.framework.adapter.AdapterItem;
import com.mdx.framework.adapter.ItemListAdapter;
import com.mdx.framework.widget.ActionBar;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.MUser;
import com.daltetia.ouyu.R;

import java.util.ArrayList;
import java.util.List;

public class FrgWode extends BaseFrg implements MenuListener {
    public MPageListView mMPageListView;
    private HolderAdapter wode;

    /**
     * Backing list for the adapter. loaddata adds one HolderAdapter, and message 11 clears the
     * list before adding a fresh one, so each rebuild leaves a single item.
     */
    private List<AdapterItem<?>> list = new ArrayList<AdapterItem<?>>();

    private void findVMethod() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mHeadlayout = (Headlayout) findViewById(R.id.headlayout);
    }

    private void initView() {
        findVMethod();
        mHeadlayout.setBackVisibility(false);
        mHeadlayout.setTitle("我的");
        mHeadlayout.setMsgTipVisibility(true);
        mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            @SuppressLint("NewApi")
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Alpha is the first row's scroll offset divided by 120, so an offset of 60 pixels
                // gives 0.5. Once firstVisibleItem is above 1, the offset is fixed at 130, which
                // gives about 1.08. While the list has no child row yet, the bar is left
                // unchanged.
                if (view.getChildAt(0) != null) {
                    // fade the top bar in as the list scrolls down
                    int top = firstVisibleItem > 1 ? 130 : Math.abs(view
                            .getChildAt(0).getTop());
                    mHeadlayout.getTopBarBG().setAlpha(
                            (float) ((float) top / 120.0));
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
        });
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_wode);
        initView();
        loaddata();
        super.create(savedInstanceState);
    }

    @Override
    public void setActionBar(ActionBar mActionBar, final Context context) {
        super.setActionBar(mActionBar, context);
        mHeadlayout.setBackVisibility(false);
    }

    /**
     * The unread badge is set only for a logged-in user, using the count held in AppConfig.
     */
    public void loaddata() {
        if (LoginHelper.isLoggedIn()) {
            updateUnReadMsg(mHeadlayout, AppConfig.unreadMsgCount);
        }
        wode = new HolderAdapter();
        list.add(wode);
        mMPageListView.setAdapter(new ItemListAdapter(getContext(), list));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        // Cases 8, 103, 9 and 10 each send a broadcast with its own action string and a success
        // extra of 1, and receivers tell them apart by the action.
        super.disposeMsg(what, obj);
        switch (what) {
            case 8:
                Intent it = new Intent();
                it.setAction("JFUPDATE");
                it.putExtra("success", 1);
                getContext().sendBroadcast(it);
                break;
            case 103:
                it = new Intent();
                it.setAction("UPDATE");
                it.putExtra("success", 1);
                getContext().sendBroadcast(it);
                break;
            case 9:
                it = new Intent();
                it.setAction("LOGOUT");
                it.putExtra("success", 1);
                getContext().sendBroadcast(it);
                break;
            case 10:
                it = new Intent();
                it.setAction("LOGIN");
                it.putExtra("success", 1);
                getContext().sendBroadcast(it);
                break;
            case 111:
                if (obj != null) {
                    // obj's text must parse as an integer, because anything else makes
                    // Integer.valueOf throw NumberFormatException.
                    updateUnReadMsg(mHeadlayout, Integer.valueOf(obj.toString()));
                }
                break;
            case 115:
                if (obj != null) {
                    MUser user = (MUser) obj;
                    AppConfig.saveUser(getContext(), user);
                }
                break;
            case 11:
                // A new HolderAdapter and a new ItemListAdapter replace the old ones, so wode then
                // points at the item that onResume will use.
                wode = new HolderAdapter();
                list.clear();
                list.add(wode);
                mMPageListView.setAdapter(new ItemListAdapter(getContext(), list));
                break;
            case 1002:
                ((ItemListAdapter)mMPageListView.getListAdapter()).notifyDataChanged();
                break;
        }
    }

    @Override
    public void dataLoad_ICallback() {

    }

    @Override
    public void onResume() {
        // wode is set by loaddata during create, so it exists here. User info is reloaded only for
        // a logged-in user, and only once the holder has been created.
        super.onResume();
        if (LoginHelper.isLoggedIn()) {
            if (wode.getHolder() != null) {
                wode.getHolder().loadUserInfo();
            }
        }
    }
}
