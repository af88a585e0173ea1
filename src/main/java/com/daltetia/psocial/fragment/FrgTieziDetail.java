/*
 * Shows one topic, identified by the intent extra mid, as a header view above a paged list of its
 * replies. loaddata asks for the topic detail, and the reply arrives in STopicDetail, whose name
 * is passed as a string to load. STopicDetail binds the header, records the poster id and only
 * then configures and pulls the reply list. disposeMsg reacts to numeric executor messages: it
 * removes or refreshes single reply rows, re-fetches the detail into STopicDetail_only, or
 * forwards position_wei to the fragment named by from. position_update is written in case 20
 * before the refresh request and read back in updata when the reply arrives.
 */
package com.daltetia.psocial.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.STopic;
import com.daltetia.common.proto.STopicList;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.adapter.ReplyTopicAdapter;
import com.daltetia.psocial.c.TopicPagedLoader;
import com.daltetia.psocial.model.TopicPosition;
import com.daltetia.psocial.view.Headlayout;
import com.daltetia.psocial.view.TieziDetailTopHolder;

public class FrgTieziDetail extends FrgBase {

    public MPageListView mMPageListView;
    public Headlayout mHeadlayout;
    /**
     * Becomes null when the launching intent has no mid extra, because it is overwritten in
     * create.
     */
    private String mid = "";//话题id
    private String from = "";
    /**
     * -1 means no sender row to report: case 19 and STopicDetail_only then send nothing back to
     * from.
     */
    private int position_wei;//停留在的子item位置
    private int position_update;//更新的位置
    /**
     * 楼主id
     */
    public static String louZhuId = "";

    private View view_top;

    private void initView() {
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        // The header's tag is cast to TieziDetailTopHolder later; the header is added to the list
        // in loaddata, not here.
        view_top =TieziDetailTopHolder.createView(getContext(), null);
    }

    @Override
    public void disposeMsg(int what, Object param) {
        switch (what) {
            case 16:
                // Paging is turned back on 2000 ms after the message, not at once.
                mMPageListView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mMPageListView.setPageAble(true);
                    }
                }, 2000);
                break;
            case 1:
                // The param's string form must parse as an int, or Integer.valueOf throws
                // NumberFormatException.
                int position=Integer.valueOf(param.toString());
                ((ReplyTopicAdapter) mMPageListView.getListAdapter()).removeItem(position);
                // The detail is re-fetched into STopicDetail_only, which rebinds the header
                // without resetting the list.
                ProtoFactory.createTopicDetailApi().load(getContext(), FrgTieziDetail.this,
                        "STopicDetail_only", mid);
                ReplyUtils.showToast(getContext(), "");
                break;
            case 9:
                ProtoFactory.createTopicDetailApi().load(getContext(), FrgTieziDetail.this, "STopicDetail_only",
                        mid);
                mMPageListView.setPageAble(true);
                break;
            case 20:
                TopicPosition topicPosition = (TopicPosition) param;
                // Saved so that updata, which gets only the result, knows which row to replace.
                position_update = Integer.valueOf(topicPosition.getPosition());
                updataOneItem(Integer.valueOf(topicPosition.getPosition()));
                break;
            case 18:
                finish();
                FrameworkInit.executor.send(from, 18, Integer.valueOf(position_wei));
                break;
            case 19:
                if (position_wei == -1) {
                    break;
                }
                FrameworkInit.executor.send(from, 19, Integer.valueOf(position_wei));
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        mid = getActivity().getIntent().getStringExtra("mid");
        from = getActivity().getIntent().getStringExtra("from");
        // Defaulted so that every executor.send below has a non-null target.
        if (from == null) {
            from = "";
        }
        position_wei = getActivity().getIntent().getIntExtra("position", 0);
        setContentView(R.layout.frg_cx_tiezi_detail);
        initView();
        setOnClick();
        // Order matters: the layout must exist before initView finds views, and loaddata uses the
        // fields initView sets.
        loaddata();
    }

    @Override
    public void setOnClick() {

    }

    public void loaddata() {
        mHeadlayout.setLeftBackground(R.drawable.bt_fanhui_n_zi);
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setTitle("");
        mHeadlayout.setRightBacgroud(R.drawable.bt_fabu_n);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty ReplyUtils.userId counts as not logged in and leads to the login screen
                // instead of FraFaBu.
                if (!TextUtils.isEmpty(ReplyUtils.userId)) {


                    ActivityLauncher.startActivity(getContext(), FraFaBu.class, NoTitleAct.class, "form", "FrgTieziDetail", "mode", 2, "mid", mid);
                } else
                    ReplyUtils.toLogin(getContext());
            }
        });

        // The header is attached before any data loader is set.
        mMPageListView.addHeaderView(view_top);

        ProtoFactory.createTopicDetailApi().load(getContext(), FrgTieziDetail.this,
                "STopicDetail", mid);
    }

    @SuppressLint("NewApi")
    public void STopicDetail(ApiResult api) {
        STopic topic = (STopic) api.getData();
        louZhuId = topic.lz.id;

        ((TieziDetailTopHolder) view_top.getTag()).bind(topic, mid);
        // The list is configured only after the detail arrives, so replies load after the header
        // has its topic; 1d is passed as the page argument.
        mMPageListView.setDataFormat(new TopicPagedLoader(
                "FrgTieziDetail", mid));
        mMPageListView.setApiUpdate(ProtoFactory.createTopicReplyListApi().buildRequest(mid,
                1d));
        mMPageListView.pullLoad();

    }

    @SuppressLint("NewApi")
    public void STopicDetail_only(ApiResult api) {
        STopic topic = (STopic) api.getData();
        // Sends the fresh topic and the saved row back to the fragment named by from.
        if (position_wei != -1)
            FrameworkInit.executor.send(from, 20, new TopicPosition(topic, position_wei));
        louZhuId = topic.lz.id;
        ((TieziDetailTopHolder) view_top.getTag()).bind(topic,mid);
    }


    public void updata(STopicList list, ApiResult api) {
        // A non-zero code leaves the adapter untouched.
        if (api.getCode() != 0) {
            return;
        }
        ((ReplyTopicAdapter) mMPageListView.getListAdapter()).removeItem(position_update);
        ((ReplyTopicAdapter) mMPageListView.getListAdapter()).insertItem(position_update, list.list.get(0));
        ((ReplyTopicAdapter) mMPageListView.getListAdapter()).notifyDataChanged();

    }

    public void updataOneItem(int postion) {
        // -1 stands for the topic itself, so the full detail reload runs again, which also resets
        // and re-pulls the reply list.
        if (postion == -1) {
            ProtoFactory.createTopicDetailApi().load(getContext(), FrgTieziDetail.this,
                    "STopicDetail", mid);
            return;
        } else {
            // Fetches page 1 narrowed to the row's reply id; the answer lands in updata.
            ProtoFactory.createTopicReplyListApi().load(getContext(), FrgTieziDetail.this,
                    "updata", mid,
                    1d, ((ReplyTopicAdapter) mMPageListView.getListAdapter()).getItemAt(postion).id);
        }
    }
}
