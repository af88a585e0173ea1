/*
 * Forum topic list for the cateCode extra, with a ForumHeaderItem row above the topics and a title
 * bar that starts transparent and fades in as the list scrolls. loaddata adds the header, sets a
 * TopicListCacheLoader tagged with this class name and the search-topic updater with 1.0, and
 * starts the first load. It also wires the bar's buttons: publish, which needs a login, and a
 * second button that opens search for this cateCode. disposeMsg maps numbered messages to row
 * removal, in-place row replacement, reload, forum-detail refresh or closing. The forum details
 * fill both the title and the header row.
 */
package com.daltetia.psocial.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MListView;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SForumDetail;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.adapter.TopicListAdapter;
import com.daltetia.psocial.c.TopicListCacheLoader;
import com.daltetia.psocial.frg.FrgSearchAll;
import com.daltetia.psocial.item.ForumHeaderItem;
import com.daltetia.psocial.model.TopicPosition;
import com.daltetia.psocial.view.Headlayout;

public class FrgTieZiList extends FrgBase {
    public MPageListView mMPageListView;
    public Headlayout mHeadlayout;
    public String cateCode = "";
    public String from = "";
    public int position;
    public static String bZhu_id = "";
    public View view_top;

    public void SDelTopic(ApiResult api) {
        ((TopicListAdapter) mMPageListView.getListAdapter()).removeItem(position);
        ((TopicListAdapter) mMPageListView.getListAdapter()).notifyDataChanged();
    }

    public void SForumDetail(ApiResult api) {
        SForumDetail sForumDetail = (SForumDetail) api.getData();
        // The header row's holder is the tag of view_top, created in loaddata, and is bound with
        // the details and cateCode.
        mHeadlayout.setTitle(sForumDetail.title);
        ((ForumHeaderItem) view_top.getTag()).bind(sForumDetail, cateCode);
    }

    private void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        this.setContentView(R.layout.frg_cx_ba);
        cateCode = getActivity().getIntent().getStringExtra("cateCode");
        from = getActivity().getIntent().getStringExtra("from");
        // initView must run before loaddata, which uses both views that initView looks up.
        initView();
        loaddata();
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void disposeMsg(int what, Object msg) {
        switch (what) {
        case 8:
            int p = Integer.valueOf(msg.toString());
            mMPageListView.getListAdapter().removeItem(p);
            break;
        case 9:
        case 19:
            mMPageListView.reload();
            break;
        case 20:
            // Replaces the topic at the carried index. Removing it and inserting the carried topic
            // at the same index leaves the neighbouring rows in place.
            TopicPosition topicPosition = (TopicPosition) msg;
            ((TopicListAdapter) mMPageListView.getListAdapter())
                    .removeItem(topicPosition.getPosition());
            ((TopicListAdapter) mMPageListView.getListAdapter()).insertItem(
                    topicPosition.getPosition(), topicPosition.getTopic());
            break;
        case 16:
        case 501:
            ProtoFactory.createForumDetailApi().load(getContext(), this, "SForumDetail", cateCode);
            break;
        case 18:
            // This local position shadows the field. A value of -1 means nothing to remove, but
            // the forum detail is refetched either way.
            int position = Integer.valueOf(msg.toString());
            if (position != -1)
                mMPageListView.getListAdapter().removeItem(position);
            ProtoFactory.createForumDetailApi().load(getContext(), this, "SForumDetail", cateCode);
            break;
        case 500:
            finish();
            break;

        default:
            break;
        }
    }

    public void loaddata() {
        // Its tag holds the ForumHeaderItem that SForumDetail later binds.
        view_top = ForumHeaderItem.create(getContext(), null);
        mMPageListView.addHeaderView(view_top);
        mMPageListView.setDataFormat(new TopicListCacheLoader("FrgTieZiList"));
        mMPageListView.setApiUpdate(ProtoFactory.createSearchTopicApi().updater(cateCode, 1.0, ""));
        mMPageListView.pullLoad();
        // The bar's main layout is made fully transparent, so only fadeBackground, driven by the
        // scroll listener, gives it colour.
        mHeadlayout.mainLayout.setBackgroundColor(Color.parseColor("#00000000"));
        mHeadlayout.setLeftBackground(R.drawable.bt_fanhui_n_zi);
        mHeadlayout.setRightBacgroud(R.drawable.py_bt_fabu_n);
        mHeadlayout.setRight2Bacgroud(R.drawable.lt_bt_huati_n);
        // Opens FrgSearchAll scoped to this forum's cateCode.
        mHeadlayout.setRight2Onclicker(ActivityLauncher.clickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ActivityLauncher.startActivity(getContext(), FrgSearchAll.class, NoTitleAct.class, "cateCode",
                        cateCode);

            }
        }));
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Publishing needs a logged-in user. FraFaBu gets form FrgTieZiList, mode 0 and
                // this forum's code; otherwise the user is sent to login.
                if (!TextUtils.isEmpty(ReplyUtils.userId)) {
                    ActivityLauncher
                            .startActivity(getContext(), FraFaBu.class, NoTitleAct.class, "form",
                                    "FrgTieZiList", "mode", 0, "code", cateCode);
                } else
                    ReplyUtils.toLogin(getContext());
            }
        });
        mMPageListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @SuppressLint("NewApi")
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                // With no child views, as in an empty list, there is no fade update.
                if (view.getChildAt(0) != null) {
                    // header fades in as the list scrolls past the top item
                    int f;
                    // Alpha is f / 120. While the first visible index is 0 or 1, f is how far the
                    // top child sits above the list's top: top -60 gives 0.5, and top 0 gives 0.
                    // Further down, f is fixed at 130, which gives 130/120 ≈ 1.08.
                    if (firstVisibleItem <= 1) {
                        f = Math.abs(view.getChildAt(0).getTop());
                    } else {
                        f = 1 * 130;
                    }
                    System.out.println(">>>>>>>>>>>>>" + Math.abs(view.getChildAt(0).getTop()));

                    System.out.println(">>>>>>>>>>>>>" + firstVisibleItem);

                    // The colour is set again on every scroll event; only the alpha changes.
                    mHeadlayout.fadeBackground.setBackgroundColor(getContext().getResources().getColor(
                            R.color.tyA));
                    mHeadlayout.fadeBackground.setAlpha((float) ((float) f / 120.0));
                }
            }
        });
        mMPageListView.setOnDataLoaded(new MListView.DataLoadedListener() {

            @Override
            public void onDataLoaded(ApiResult api) {

            }

            @Override
            public void onLoadStart() {

            }
        });
    }

    @Override
    public void setOnClick() {

    }

}
