package com.daltetia.social.shaiyishai.frg;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.SShareUser;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.api.ShareHotApi;
import com.daltetia.social.shaiyishai.AppConfig;
import com.daltetia.social.shaiyishai.R;
import com.daltetia.social.shaiyishai.adapter.ShareUserAdapter;
import com.daltetia.social.shaiyishai.data.ShareListSource;
import com.daltetia.social.shaiyishai.widget.ScrollListener;

import java.util.List;

/**
 * List page shown at pager position 0 (mPosition): the theme's hot photos. It forwards its scroll and touch state to the
 * host activity, but only if that activity implements ScrollListener.
 */
public class ObjectFrg1 extends MFragment implements ScrollListener {
    private MPageListView listview;
    protected ScrollListener mScrollTabHolder;
    private int mPosition = 0;
    private int headHeight;
    private ShareHotApi apiSShareRank;
    private String id;

    public ObjectFrg1(int headHeight, String id) {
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
                if (ObjectFrg1.this.mScrollTabHolder == null) {
                    return;
                }
                // Only IDLE counts as not touching; touch scrolling and flinging both report true.
                if (scrollState == SCROLL_STATE_IDLE) {
                    ObjectFrg1.this.mScrollTabHolder.onTouch(false);
                } else {
                    ObjectFrg1.this.mScrollTabHolder.onTouch(true);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (ObjectFrg1.this.mScrollTabHolder != null) {
                    ObjectFrg1.this.mScrollTabHolder.onListViewScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, ObjectFrg1.this.mPosition);
                }
            }
        });
        apiSShareRank = ProtoFactory.createShareHotApi();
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
                    ((ShareUserAdapter) listview.getListAdapter()).notifyDataChanged();
                }
                break;
            case 1001:
                // one item per row, plus the header rows
                int position = (int) obj + 2;
                listview.smoothScrollToPositionFromTop(position, getResources().getDimensionPixelSize(R.dimen.tab_height));
                break;
            case 100:
                GalleryFrg frg = new GalleryFrg(getHId());
                List<SShareUser> list1 = ((ShareUserAdapter) listview.getListAdapter()).getItems();
                // obj here is the row's index in the adapter's list.
                frg.setData(list1, (int) obj);
                getActivity().getSupportFragmentManager().beginTransaction().add(R.id.object_content, frg).addToBackStack((String) null).commit();
                break;
            case 1003:
                // the row's share button: the app's share panel with the download link
                FrontiaSocialShare share = Frontia.getSocialShare();
                share.setContext(getContext());
                share.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(), AppConfig.wechatAppId);
                FrontiaSocialShareContent content = new FrontiaSocialShareContent();
                content.setTitle("购物生活,快乐有您");
                content.setLinkUrl(AppConfig.downloadUrl);
                share.show(getActivity().getWindow().getDecorView(), content, FrontiaSocialShare.FrontiaTheme.DARK, null);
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
