/*
 * Shows the friend-circle feed in a paged list under a header that carries an unread count, and
 * turns numbered messages in disposeMsg into server requests about the topic at a list position.
 * Each request passes a string that matches a handler method below, and each handler acts only
 * when the reply code is 0. The position field links a request to its handler: disposeMsg writes
 * it before loading, and the handler removes or replaces the row at that index. Refreshing a row
 * after a reply is deleted takes two steps: SDelCommentReply refetches the one topic, then updata
 * swaps it into the list.
 */
package com.daltetia.psocial.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.STopicList;
import com.daltetia.psocial.R;
import com.daltetia.psocial.adapter.FriendCircleAdapter;
import com.daltetia.psocial.c.FriendTopicLoader;
import com.daltetia.psocial.model.ValueHolder;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.view.CircleHeaderViewHolder;
import com.daltetia.psocial.view.DialogCallback;
import com.daltetia.psocial.view.Headlayout;

public class FraPengYouQuan extends FraBase {
    /**
     * Row index of the topic the latest request concerns; cases 2, 3 and 4 of disposeMsg set it,
     * and the reply handlers read it when the answer arrives.
     */
    private int position;
    private RelativeLayout mLinearLayout;

    public void EditTopicPraiseC(ApiResult api) {
        if (api.getCode() == 0) {
            Toast.makeText(getContext(), "取消赞", Toast.LENGTH_SHORT).show();
        }
    }

    public void EditTopicPraiseS(ApiResult api) {
        if (api.getCode() == 0) {
            Toast.makeText(getContext(), "点赞成功", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Drops the deleted topic's row and redraws; the row is found by the index saved when the
     * request was sent, not by its id.
     */
    public void SDelCircle(ApiResult api) {
        if (api.getCode() == 0) {
            Toast.makeText(getContext(), "删除成功", Toast.LENGTH_SHORT).show();
            ((FriendCircleAdapter) mMPageListView.getListAdapter()).removeItem(position);
            ((FriendCircleAdapter) mMPageListView.getListAdapter()).notifyDataChanged();

        }
    }

    public void SDelCommentReply(ApiResult api) {
        if (api.getCode() == 0) {
            Toast.makeText(getContext(), "删除回复成功", Toast.LENGTH_SHORT).show();
            // Refetches only the topic whose reply was deleted, using the id at position, and
            // routes the result to updata so that row is refreshed in place.
            ProtoFactory.createTopicListApi().load(
                getContext(),
                this,
                "updata",
                "",
                ((FriendCircleAdapter) mMPageListView.getListAdapter())
                    .getItemAt(position).id);
        }
    }

    private MPageListView mMPageListView;
    private View mHeadView;
    private Headlayout mHeadlayout;
    private String title;

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        // Optional header title from the launching intent; initView uses a fixed title when this
        // extra is absent.
        title = getActivity().getIntent().getStringExtra("title");
        super.setContentView(R.layout.fra_pengyouquan);
    }

    @Override
    public void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mLinearLayout = (RelativeLayout) findViewById(R.id.mLinearLayout);

        mHeadlayout.setLeftBackground(R.drawable.bt_fanhui_n_zi);
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setRightBacgroud(R.drawable.py_bt_fabu_n);
        mHeadlayout.setRightOnclicker(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing needs a logged-in user. With a non-empty userId it opens FraFaBu with
                // form set to this class and mode 1; otherwise it sends the user to login.
                if (!TextUtils.isEmpty(ReplyUtils.userId))
                    ActivityLauncher.startActivity(getContext(), FraFaBu.class, NoTitleAct.class, "form",
                            "FraPengYouQuan", "mode", 1);
                else ReplyUtils.toLogin(getContext());
            }
        });
        if (title != null) {
            mHeadlayout.setTitle(title);
        } else {
            mHeadlayout.setTitle("朋友圈");
        }
    }

    @Override
    public void setData() {
        // The header's view holder is kept as the view's tag, which the loader callback and
        // message 18 cast back to CircleHeaderViewHolder.
        mHeadView = CircleHeaderViewHolder.create(getContext(), null);
        mMPageListView.addHeaderView(mHeadView);
        // Whatever the loader reports through this callback is passed straight to the header as
        // its unread count.
        mMPageListView.setDataFormat(new FriendTopicLoader("FraPengYouQuan",
                new DialogCallback() {

                    @Override
                    public void onCallback(Object msg) {

                        ((CircleHeaderViewHolder) mHeadView.getTag()).setUnreadCount(msg);
                    }
                }));
        // Sets the paging request that pullLoad then starts.
        mMPageListView.setApiUpdate(ProtoFactory.createTopicListApi().prepare());
        mMPageListView.pullLoad();
    }

    @Override
    public void setOnClick() {

    }

    @Override
    public void disposeMsg(int what, Object msg) {
        switch (what) {
        case 0:
            // Cases 0 and 1 both send the topic id from msg to the praise API. They differ only in
            // the number, 2.0 or 1.0, and in which handler shows the toast.
            ProtoFactory.getEditTopicPraise().load(getContext(), this, "EditTopicPraiseC",
                    msg.toString(), 2.0);
            break;
        case 1:
            ProtoFactory.getEditTopicPraise().load(getContext(), this, "EditTopicPraiseS",
                    msg.toString(), 1.0);
            break;

        case 2:
            // The holder carries two values: the row index, kept for the later refresh, and the
            // text sent with the delete-reply request.
            ValueHolder valueHolder = (ValueHolder) msg;
            position = valueHolder.getValue();
            ProtoFactory.createDelCommentReply().load(getContext(), this, "SDelCommentReply",
                    valueHolder.getText());
            break;
        case 4:
            // msg must be the row index as a decimal string. Otherwise Integer.valueOf throws
            // NumberFormatException before any request is sent.
            position = Integer.valueOf(msg.toString());
            ProtoFactory.createDelCircle().load(getContext(), this, "SDelCircle",
                    ((FriendCircleAdapter) mMPageListView.getListAdapter()).getItemAt(position).id);
            break;
        case 3:
            // Refreshes one row: it fetches the topic by the id at that index and lets updata
            // replace it.
            position = Integer.valueOf(msg.toString());
            ProtoFactory.createTopicListApi().load(getContext(), this, "updata", "",
                    ((FriendCircleAdapter) mMPageListView.getListAdapter()).getItemAt(position).id);
            break;

        case 8:
        case 9:
            mMPageListView.reload();
            break;
        case 16:
            int p = Integer.valueOf(msg.toString());
            // Swaps in a topic-list request built with empty range bounds and reloads the list
            // with it.
            mMPageListView.setApiUpdate(ProtoFactory.createTopicListApi().withRange("", ""));
            mMPageListView.reload();
            break;
        // Asks the header to refresh itself through the holder kept in its tag.
        case 18:
            ((CircleHeaderViewHolder) mHeadView.getTag()).refreshHeader();
            break;
        default:
            break;
        }
    }

    /**
     * Replaces the row in place. Removing at position and inserting the reply's first topic at the
     * same index leaves the other rows where they were: for position 3, rows 0–2 and 4 onward stay
     * put. An empty reply list makes get(0) throw.
     */
    public void updata(STopicList list, ApiResult api) {
        if (api.getCode() == 0) {
            ((FriendCircleAdapter) mMPageListView.getListAdapter()).removeItem(position);
            ((FriendCircleAdapter) mMPageListView.getListAdapter()).insertItem(position,
                    list.list.get(0));
            ((FriendCircleAdapter) mMPageListView.getListAdapter()).notifyDataChanged();
        }
    }

    @Override
    public void onClick(View p) {
        p.getId();
    }
}
