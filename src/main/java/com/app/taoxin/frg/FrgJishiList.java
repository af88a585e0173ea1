/*
 * Pages the list of market posts and offers a floating button that opens the post-publishing
 * screen. loaddata loads the list only when a user is logged in. When message 103 arrives, as
 * FrgJishiDetail sends after a comment, refreshPageList reruns the request filtered by the given
 * value. The floating button hides while the user drags the list and shows again once the list
 * comes to rest.
 */
package com.app.taoxin.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.daltetia.psocial.R;
import com.app.taoxin.login.LoginHelper;
import com.app.taoxin.provider.MarketInfoProvider;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MPageListView;
import com.mdx.framework.widget.PullRefreshView;
import com.daltetia.common.proto.ProtoFactory;

public class FrgJishiList extends BaseFrg {


    public MPageListView mPageListView;
    public ImageView iv_floating;

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_jishi_list);
        initView();
        loaddata();
    }

    private void initView() {
        findVMethod();
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        super.disposeMsg(what, msg);
        switch (what) {
            case 103:
                // The payload must be a String; it becomes the first filter of the request.
                refreshPageList((String) msg);
                break;
            default:
                break;
        }
    }

    public void loaddata() {
        // A logged-out user gets an empty list with no pull view and no request.
        if (LoginHelper.isLoggedIn()) {
            mPageListView.setPullView(new PullRefreshView(getActivity()));
            mPageListView.setDataFormat(new MarketInfoProvider());
            // With all four filters empty, the request asks for every post.
            mPageListView.setApiUpdate(ProtoFactory.createMarketInfoListRequest().set("", "", "", ""));
            mPageListView.pullLoad();
        }
    }

    public void refreshPageList(String userId) {
        mPageListView.setDataFormat(new MarketInfoProvider());
        mPageListView.setApiUpdate(ProtoFactory.createMarketInfoListRequest().set(userId, "", "", ""));
        // reload runs the replaced request from the start and, unlike loaddata, installs no pull
        // view.
        mPageListView.reload();
    }

    public float mPosX;
    public float mPosY;
    public float mCurPosX;
    public float mCurPosY;

    private void findVMethod() {
        mPageListView = (MPageListView) findViewById(R.id.lv_peopleList);
        iv_floating = (ImageView) findViewById(R.id.iv_floating);
        iv_floating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgJishiTieziFabu.class, TitleAct.class);
            }
        });
        mPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        iv_floating.setVisibility(View.VISIBLE);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // Dragging hides the button; a fling leaves it as it is until scrolling
                        // stops, which shows it again.
                        iv_floating.setVisibility(View.GONE);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
            }
        });
    }
}
