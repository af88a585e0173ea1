/*
 * Shows one user's profile: a header model filled from the user record, above a paged list of that
 * user's circle posts. A bottom bar holds chat and follow controls and is hidden when the profile
 * belongs to the logged-in user. setData asks for the user record by uid. Only when SGetUserInfo
 * gets code 0 does it store the user, fill the header, start the list load and pick the
 * follow-button image. Tapping follow sends an edit-friend request; its reply handler flips
 * isFocus, swaps the image and messages the handlers registered as FrageHaoYou and FragGuanZhu.
 */
package com.daltetia.psocial.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MPageListView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SUser;
import com.daltetia.psocial.R;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.c.TopicListLoader;
import com.daltetia.psocial.model.ModelGeRenZhongXinTop;
import com.daltetia.psocial.view.Headlayout;

public class FrageRenZiLiao extends FraBase {
    private LinearLayout mLinearLayout_chat;
    private TextView mTextView_guanzhu;
    private LinearLayout mLinearLayout_bottom;
    private Headlayout mHeadlayout;
    private MPageListView mMPageListView;
    private ModelGeRenZhongXinTop mModelGeRenZhongXinTop;
    /**
     * Null until SGetUserInfo succeeds; until then onClick ignores the follow button.
     */
    private SUser mSUser;
    /**
     * Profile owner's id, taken from the intent extra uId. It is used for the user-info request,
     * the circle list and edit-friend.
     */
    private String uid = "";

    public void SEditFriend1(final ApiResult api) {
        if (api.getCode() == 0) {
            Toast.makeText(getContext(), "关注成功", Toast.LENGTH_SHORT).show();
            mSUser.isFocus = 1;
            mTextView_guanzhu.setBackgroundResource(R.drawable.bt_guanzhu_h);
            // Sends message 0 to the first handler registered under each name, and skips a name
            // when none is registered, since get(0) on an empty list would throw.
            if (FrameworkInit.executor.getHandlers("FrageHaoYou").size() > 0) {
                FrameworkInit.executor.getHandlers("FrageHaoYou").get(0).onMessage(0, null);
            }
            if (FrameworkInit.executor.getHandlers("FragGuanZhu").size() > 0) {
                FrameworkInit.executor.getHandlers("FragGuanZhu").get(0).onMessage(0, null);
            }
        }
    }

    public void SEditFriend2(final ApiResult api) {
        if (api.getCode() == 0) {
            Toast.makeText(getContext(), "取消关注", Toast.LENGTH_SHORT).show();
            mSUser.isFocus = 0;
            mTextView_guanzhu.setBackgroundResource(R.drawable.bt_guanzhu_n);
            if (FrameworkInit.executor.getHandlers("FrageHaoYou").size() > 0) {
                FrameworkInit.executor.getHandlers("FrageHaoYou").get(0).onMessage(0, null);
            }
            if (FrameworkInit.executor.getHandlers("FragGuanZhu").size() > 0) {
                FrameworkInit.executor.getHandlers("FragGuanZhu").get(0).onMessage(0, null);
            }
        }
    }

    public void SGetUserInfo(final SUser user, ApiResult api) {
        if (api.getCode() == 0) {
            mSUser = user;
            mModelGeRenZhongXinTop.setData(user);
            // The list load starts here rather than in setData, so posts are requested only after
            // the user record has arrived.
            mMPageListView.pullLoad();
            if (user.isFocus == 0) {
                mTextView_guanzhu.setBackgroundResource(R.drawable.bt_guanzhu_n);
            } else {
                mTextView_guanzhu.setBackgroundResource(R.drawable.bt_guanzhu_h);
            }
        }
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        super.create(savedInstanceState);
        uid = getActivity().getIntent().getStringExtra("uId");
        super.setContentView(R.layout.fra_gerenziliao);
        // equals is called on the logged-in id, so a missing uId extra (null) gives false and
        // leaves the bar visible.
        if (ReplyUtils.userId.equals(uid)) {
            mLinearLayout_bottom.setVisibility(View.GONE);
        } else {
            mLinearLayout_bottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        mMPageListView = (MPageListView) findViewById(R.id.mMPageListView);
        mLinearLayout_chat = (LinearLayout) findViewById(R.id.mLinearLayout_chat);
        mTextView_guanzhu = (TextView) findViewById(R.id.mTextView_guanzhu);
        mLinearLayout_bottom = (LinearLayout) findViewById(R.id.mLinearLayout_bottom);
        mHeadlayout = (Headlayout) findViewById(R.id.mHeadlayout);
        mModelGeRenZhongXinTop = new ModelGeRenZhongXinTop(getActivity());
        mHeadlayout.setLeftBackground(R.drawable.btn_press_back);
        mHeadlayout.setGoBack(getActivity());
        mHeadlayout.setTitle("个人资料");
    }

    @Override
    public void setData() {
        mMPageListView.addHeaderView(mModelGeRenZhongXinTop);
        mMPageListView.setDataFormat(new TopicListLoader());
        mMPageListView.setApiUpdate(ProtoFactory.createUserCircle().withUserId(uid));
        ProtoFactory.createGetUserInfoApi().load(getContext(), this, "SGetUserInfo", uid);
    }

    @Override
    public void setOnClick() {
        mLinearLayout_chat.setOnClickListener(this);
        mTextView_guanzhu.setOnClickListener(this);
    }

    @Override
    public void onClick(View p) {
        // The chat row has a listener but returns without taking any action.
        if (p.getId() == R.id.mLinearLayout_chat) {
            return;
        }
        if (p.getId() == R.id.mTextView_guanzhu) {
            if (mSUser == null) {
                return;
            }
            // Sends 1.0 when isFocus is 0 and 2.0 otherwise, with SEditFriend1 or SEditFriend2 as
            // the handler. isFocus changes only when a reply succeeds, so taps made before a reply
            // arrives send the same request again.
            if (mSUser.isFocus == 0) {
                ProtoFactory.createEditFriend().load(getContext(), this, "SEditFriend1", 1.0, uid);
            } else {
                ProtoFactory.createEditFriend().load(getContext(), this, "SEditFriend2", 2.0, uid);
            }
        }
    }
}
