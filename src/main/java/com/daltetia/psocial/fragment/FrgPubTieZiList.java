/*
 * Lists the topics of the forum named by the cateCode extra. They are loaded through the
 * search-topic updater with 2.0 and a TopicListCacheLoader tagged with this class name. create
 * reads the extras, looks up the views, then configures and starts the list; loaddata needs that
 * order because it uses both views. The header title is set by SForumDetail, which this class
 * requests from messages 16, 501 and 18; it shows the forum title with a fixed suffix.
 */
package com.daltetia.psocial.fragment;

import android.os.Bundle;
import android.view.View;

import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SForumDetail;
import com.daltetia.psocial.R;
import com.daltetia.psocial.adapter.TopicListAdapter;
import com.daltetia.psocial.c.TopicListCacheLoader;
import com.daltetia.psocial.view.Headlayout;

public class FrgPubTieZiList extends FrgBase {
    public MPageListView mMPageListView;
    public Headlayout mHeadlayout;
    public String cateCode = "";
    public String from = "";
    public int position;
    public static String bZhu_id = "";

    public void SDelTopic(ApiResult api) {
        ((TopicListAdapter) mMPageListView.getListAdapter()).removeItem(position);
        ((TopicListAdapter) mMPageListView.getListAdapter()).notifyDataChanged();
    }

    public void SForumDetail(ApiResult api) {
        SForumDetail sForumDetail = (SForumDetail) api.getData();
        mHeadlayout.setTitle(sForumDetail.title + "精华帖");
    }

    private void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        this.setContentView(R.layout.fra_shejiao);
        cateCode = getActivity().getIntent().getStringExtra("cateCode");
        from = getActivity().getIntent().getStringExtra("from");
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
            // Removes row p; msg must parse as an integer, or Integer.valueOf throws.
            int p = Integer.valueOf(msg.toString());
            mMPageListView.getListAdapter().removeItem(p);
            break;
        case 9:
        case 19:
            mMPageListView.reload();
            break;
        case 16:
        case 501:
            ProtoFactory.createForumDetailApi().load(getContext(), this, "SForumDetail", cateCode);
            break;
        case 18:
            // This local position shadows the field, so the field keeps its value. A value of -1
            // means there is no row to remove, but the forum detail is still refetched.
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
        mMPageListView.setDataFormat(new TopicListCacheLoader("FrgPubTieZiList"));
        // 2.0 is the second argument to the updater; FrgTieZiList passes 1.0 here for the same
        // forum.
        mMPageListView.setApiUpdate(ProtoFactory.createSearchTopicApi().updater(cateCode, 2.0, ""));
        mMPageListView.pullLoad();
        mHeadlayout.setLeftBackground(R.drawable.bt_fanhui_n_zi);
        mHeadlayout.setGoBack(getActivity());
    }

    @Override
    public void setOnClick() {

    }

}
