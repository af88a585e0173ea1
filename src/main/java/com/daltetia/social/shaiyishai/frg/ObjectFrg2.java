package com.daltetia.social.shaiyishai.frg;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.ShareNewApi;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.adapter.ShareUserPairAdapter;
import com.daltetia.social.shaiyishai.data.ShareListSource;
import com.daltetia.social.shaiyishai.widget.ScrollListener;

import java.util.List;

/**
 * List page shown at pager position 1 (mPosition): the theme's new photos. It forwards its scroll and touch state to the
 * host activity, but only if that activity implements ScrollListener.
 */
public class ObjectFrg2 extends MFragment implements ScrollListener {
    private MPageListView listview;
    protected ScrollListener mScrollTabHolder;
    private int mPosition = 1;
    private int headHeight;
    private ShareNewApi apiSShareRank;
    private String id;

    public ObjectFrg2(int headHeight, String id) {
        this.headHeight = headHeight;
        this.id = id;
    }

    private void init() {
        listview = (MPageListView) findViewById(R.id.listview);
        // An empty header as tall as headHeight pushes the first real row below the shared header.
        // Because of it, row 1 is the first data row in adjustScroll.
        View head_palceholder = (View) LayoutInflater.from(getContext()).inflate(R.layout.header_placeholder, listview, false);
        head_palceholder.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headHeight));
        listview.addHeaderView(head_palceholder);
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // mScrollTabHolder is null when the host does not implement ScrollListener or
                // after onDetach.
                if (ObjectFrg2.this.mScrollTabHolder == null) {
                    return;
                }
                // Only IDLE counts as not touching; touch scrolling and flinging both report true.
                if (scrollState == SCROLL_STATE_IDLE) {
                    ObjectFrg2.this.mScrollTabHolder.onTouch(false);
                } else {
                    ObjectFrg2.this.mScrollTabHolder.onTouch(true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (ObjectFrg2.this.mScrollTabHolder != null) {
                    ObjectFrg2.this.mScrollTabHolder.onListViewScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, ObjectFrg2.this.mPosition);
                }
            }
        });
        apiSShareRank = ProtoFactory.createShareNewApi();
        apiSShareRank.setId(id);
        listview.setDataFormat(new ShareListSource(getHId()));
        listview.setApiUpdate(apiSShareRank);
        listview.pullLoad();
        listview.setOnReLoad(new MListView.ReloadListener() {
            @Override
            public boolean onReload() {
                // The id and a fresh ShareListSource are applied again before every reload.
                apiSShareRank.setId(id);
                listview.setApiUpdate(apiSShareRank);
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
        init();
    }

    @Override
    public void disposeMsg(int what, Object obj) {
        switch (what) {
            case 80:
                // PublishPhotoFrg sends 80 after a topic is added, so the list refetches.
                listview.reload();
                break;
            case 1000:
                if ((boolean) obj) {
                    ((ShareUserPairAdapter) listview.getListAdapter()).notifyDataChanged();
                }
                break;
            case 1001:
                // Integer division: items 0 and 1 map to row 2, items 2 and 3 to row 3.
                int position = (int) obj;
                // two items per row, plus the header rows
                position = position / 2 + 2;
                listview.smoothScrollToPositionFromTop(position, getResources().getDimensionPixelSize(R.dimen.tab_height));
                break;
            case 100:
                GalleryFrg frg = new GalleryFrg(getHId());
                // the pair rows hold the users two by two; the gallery pages through them one by one
                List<SShareUser> list1 = new java.util.ArrayList<SShareUser>();
                for (SShareUser[] pair : ((ShareUserPairAdapter) listview.getListAdapter()).getItems()) {
                    for (SShareUser user : pair) {
                        if (user != null) {
                            list1.add(user);
                        }
                    }
                }
                // obj here is the item itself, not an index.
                frg.setData(list1, list1.indexOf(obj));
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.object_content, frg).addToBackStack((String) null).commit();
                break;
        }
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
