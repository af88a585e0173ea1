package com.daltetia.social.shaiyishai.frg;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.server.api.RequestBuilder;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.data.ShareListSource;
import com.daltetia.social.shaiyishai.widget.ScrollListener;

/**
 * What the theme's list pages ObjectFrg1 (hot), ObjectFrg2 (new) and ObjectFrg3 (rank) share: the list under
 * the shared header, its scroll and touch state forwarded to the host activity (if it implements ScrollListener), and
 * the refetch on message 80. Each page gives its request and handles its adapter's messages.
 */
abstract class ObjectListFrg extends MFragment implements ScrollListener {
    protected MPageListView listview;
    protected ScrollListener mScrollTabHolder;
    private int mPosition;
    private int headHeight;
    private String id;

    ObjectListFrg() {
    }

    /**
     * The three values are kept in the fragment arguments, so a page the system recreates has them too.
     */
    ObjectListFrg(int position, int headHeight, String id) {
        Bundle b = new Bundle();
        b.putInt("position", position);
        b.putInt("headHeight", headHeight);
        b.putString("id", id);
        setArguments(b);
    }

    /** The page's list request for the theme id. */
    protected abstract RequestBuilder request(String id);

    private void init() {
        listview = (MPageListView) findViewById(R.id.listview);
        // An empty header as tall as headHeight pushes the first real row below the shared header.
        // Because of it, row 1 is the first data row in adjustScroll.
        View head_palceholder = LayoutInflater.from(getContext()).inflate(R.layout.header_placeholder, listview, false);
        head_palceholder.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headHeight));
        listview.addHeaderView(head_palceholder);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (mScrollTabHolder == null) {
                    return;
                }
                // Only IDLE counts as not touching; touch scrolling and flinging both report true.
                mScrollTabHolder.onTouch(scrollState != SCROLL_STATE_IDLE);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mScrollTabHolder != null) {
                    mScrollTabHolder.onListViewScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, mPosition);
                }
            }
        });
        listview.setDataFormat(new ShareListSource(getHId()));
        listview.setApiUpdate(request(id));
        listview.pullLoad();
        listview.setOnReLoad(new MListView.ReloadListener() {
            @Override
            public boolean onReload() {
                // The request and a fresh ShareListSource are applied again before every reload.
                listview.setApiUpdate(request(id));
                listview.setDataFormat(new ShareListSource(getHId()));
                // false: the list then loads page 1 with them
                return false;
            }

            @Override
            public int getReloadType() {
                return 0;
            }
        });
    }

    @Override
    public void adjustScroll(int scrollHeight, int headerHeight) {
        if (listview == null) {
            return;
        }
        // With the header fully collapsed (scrollHeight 0) and data rows already at the top, the
        // list keeps its position. Otherwise row 1 is placed scrollHeight pixels from the top.
        if (scrollHeight == 0 && listview.getFirstVisiblePosition() >= 1) {
            return;
        }
        listview.setSelectionFromTop(1, scrollHeight);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_shaiyishai_object);
        mPosition = getArguments().getInt("position");
        headHeight = getArguments().getInt("headHeight");
        id = getArguments().getString("id");
        init();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        if (what == 80) {
            // PublishPhotoFrg sends 80 after a topic is added, so the list refetches.
            listview.reload();
        }
    }

    /** Scrolls to the row of item {@code row} (after the header rows). */
    protected void scrollToRow(int row) {
        listview.smoothScrollToPositionFromTop(row + 2, getResources().getDimensionPixelSize(R.dimen.tab_height));
    }

    @Override
    public void onListViewScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagerPosition) {

    }

    public void onScrollViewScroll(ScrollView view, int l, int t, int oldl, int oldt, int pagerPosition) {

    }

    @Override
    public void onTouch(boolean isTouch) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the host does not implement ScrollListener, the ClassCastException is swallowed
            // and mScrollTabHolder stays null.
            mScrollTabHolder = (ScrollListener) activity;
        } catch (Exception e) {

        }
    }

    @Override
    public void onDetach() {
        // Cleared so that scroll callbacks arriving after detach do not reach the old activity.
        mScrollTabHolder = null;
        super.onDetach();
    }
}
