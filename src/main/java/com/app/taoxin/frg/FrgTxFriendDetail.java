/*
 * Shows another user's profile, or the current user's own page, for the "id" passed in the host
 * activity's intent. loaddata() sends two requests, user info and share-meet info, and each result
 * arrives in the method whose name matches its string tag; these fill the views and decide which
 * of add, chat and the right-side menu appear. The menu from PopPaiXu offers star toggling, friend
 * deletion and clearing local chat history. Server replies come back through SSocialStarFriend and
 * SEditFriend, and changes are announced to "FrgTxFriendList" through the framework executor.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.mobileim.YWAPI;
import com.alibaba.mobileim.YWIMKit;
import com.app.taoxin.AppConfig;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.taobao.openimui.imcore.ConversationSampleHelper;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SShareMeetUser;
import com.daltetia.common.proto.SUser;
import com.daltetia.psocial.R;

public class FrgTxFriendDetail extends BaseFrg {
    public LinearLayout mLinearLayout_back;
    public ImageButton btn_left, btn_right;// 左侧按钮
    public TextView tv_title; // 标题

    public MImageView iv_logo;
    public TextView tv_name;

    public TextView tv_sex_age;

    public TextView tv_address, tv_info;
    public TextView tv_xingzuo, tv_zhiye, tv_biaoqian, tv_xingqu;
    public TextView tv_time;

    public LinearLayout bottom, clklin_duihua, clklin_add;
    /**
     * Profile user id from the intent; every request and the chat lookup use it, so create() reads
     * it before loaddata().
     */
    private String id;
    /**
     * Last user info received; null until GetUserInfo runs, which PopPaiXu checks before opening.
     */
    private SUser data;
    /**
     * Held in a field so each menu row's click handler can dismiss the popup.
     */
    private PopupWindow popClassify;

    private void initView() {
        mLinearLayout_back = (LinearLayout) findViewById(R.id.ll_back);

        btn_left = (ImageButton) findViewById(com.daltetia.ouyu.R.id.btn_left);
        tv_title = (TextView) findViewById(com.daltetia.ouyu.R.id.tv_title);
        tv_xingzuo = (TextView) findViewById(2131757160);
        tv_zhiye = (TextView) findViewById(2131757161);
        tv_biaoqian = (TextView) findViewById(2131757162);
        tv_xingqu = (TextView) findViewById(2131757163);
        btn_right = (ImageButton) findViewById(com.daltetia.ouyu.R.id.btn_right);

        iv_logo = (MImageView) findViewById(R.id.iv_logo);
        tv_name = (TextView) findViewById(R.id.tv_name);
        tv_sex_age = (TextView) findViewById(2131757159);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_time = (TextView) findViewById(R.id.tv_time);

        bottom = (LinearLayout) findViewById(com.daltetia.ouyu.R.id.bottom);
        clklin_duihua = (LinearLayout) findViewById(2131757165);
        clklin_add = (LinearLayout) findViewById(2131757164);
        clklin_duihua.setOnClickListener(this);
        clklin_add.setOnClickListener(this);
        btn_left.setOnClickListener(this);
        btn_right.setOnClickListener(this);
    }


    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(2130969078);
        LoadingShow = true;
        // A missing "id" extra gives null, which the equals check below cannot take, so callers
        // must pass it.
        id = getActivity().getIntent().getStringExtra("id");
        initView();
        loaddata();
        // Matching the logged-in user's id turns this into the user's own page, with a different
        // title and no bottom bar of add and chat.
        if (id.equals(AppConfig.userId)) {
            tv_title.setText("我的主页");
            bottom.setVisibility(View.GONE);
        }
    }

    public void loaddata() {
        // Each tag names the callback below that takes the result: "GetUserInfo" goes to
        // GetUserInfo and "SShareMeetInfo" goes to SShareMeetInfo.
        ProtoFactory.createGetUserInfoApi().load(getActivity(), this, "GetUserInfo", id);
        ProtoFactory.createShareMeetInfoApi().load(getActivity(), this, "SShareMeetInfo", id);
    }

    @Override
    public void disposeMsg(int what, Object result) {
        // Message 0 triggers a fresh user-info load; other message codes are ignored.
        switch (what) {
            case 0:
                ProtoFactory.createGetUserInfoApi().load(getActivity(), this, "GetUserInfo", id);
                break;
        }
    }

    /**
     * Fills the profile text from SUser and picks the sex badge background: 0 and 1 each have one
     * drawable, and any other value keeps the layout default.
     */
    public void GetUserInfo(SUser data, ApiResult api) {
        this.data = data;
        iv_logo.setObj(data.headImg);
        iv_logo.setCircle(true);
        tv_name.setText(data.nickName);
        tv_sex_age.setText(data.age);
        tv_address.setText(data.area);
        tv_info.setText(data.info);
        tv_time.setText(data.time);
        tv_xingzuo.setText(data.scope);
        switch (data.sex) {
            case 0:
                tv_sex_age.setBackgroundResource(2130837936);
                break;
            case 1:
                tv_sex_age.setBackgroundResource(2130837963);
                break;
        }
        // isFocus 0 (not a friend, as on the app's other profile screens) hides the friend menu and
        // leaves add and chat; on one's own page create() has hidden the bar. 1 offers chat and the
        // menu but never the add button. Other values leave the layout as inflated.
        switch (data.isFocus) {
            case 0:
                btn_right.setVisibility(View.GONE);
                break;
            case 1:
                clklin_add.setVisibility(View.GONE);
                clklin_duihua.setVisibility(View.VISIBLE);
                btn_right.setVisibility(View.VISIBLE);
                bottom.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Builds and shows the friend menu below view v; it returns without showing anything until
     * GetUserInfo has stored data.
     */
    public void PopPaiXu(Context mContext, View v) {
        if (data == null) {
            return;
        }
        View view = LayoutInflater.from(mContext).inflate(2130969576, null);
        // Focusable is true so the popup takes touches, and together with the background drawable
        // set below this lets a tap outside dismiss it.
        popClassify = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, true);
        popClassify.setBackgroundDrawable(new BitmapDrawable(mContext.getResources()));
        popClassify.showAsDropDown(v);
        LinearLayout mLinearLayout_shezhixin = (LinearLayout) view.findViewById(2131758204);
        LinearLayout mLinearLayout_qingchu = (LinearLayout) view.findViewById(2131758205);
        LinearLayout mLinearLayout_shanchu = (LinearLayout) view.findViewById(2131758207);
        TextView tv_sexing = (TextView) view.findViewById(2131757313);
        TextView tv_shanchu = (TextView) view.findViewById(2131757643);
        // The label follows isStar: 1 shows the remove-star text and any other value shows the
        // set-star text.
        tv_sexing.setText(data.isStar == 1 ? "取消星标好友" : "设置为星标好友");

        mLinearLayout_shezhixin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popClassify.dismiss();
                // Sends 2 when isStar is 1 and 1 otherwise, so for example isStar 0 sends 1; the
                // reply reloads user info, so isStar and the label reflect the new state on the
                // next open.
                if (data.isStar == 1) {
                    ProtoFactory.createStarFriendApi().load(getContext(), FrgTxFriendDetail.this, "SSocialStarFriend", id,
                            2d);
                } else {
                    ProtoFactory.createStarFriendApi().load(getContext(), FrgTxFriendDetail.this, "SSocialStarFriend", id, 1d);
                }
            }
        });
        mLinearLayout_shanchu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popClassify.dismiss();
                // Unlike the star call, the number comes before the id here; the reply lands in
                // SEditFriend.
                ProtoFactory.createEditFriend().load(getContext(), FrgTxFriendDetail.this, "SEditFriend", 2d, id);
            }
        });
        mLinearLayout_qingchu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popClassify.dismiss();
                // Clearing the local chat history is best effort. The toast shows only when the
                // conversation lookup and the delete succeed.
                try {
                    ConversationSampleHelper.getConversation(id).getMessageLoader().deleteAllMessage();
                    ActivityLauncher.showToast("已清空", getContext());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The ids here must match those bound in initView(): chat, add, back and the menu button.
     */
    public void onClick(View v) {
        if (v.getId() == 2131757165) {
            // Opens the IM chat with this user through the IM kit's chatting intent, keyed by the
            // same id.
            Intent intent = ((YWIMKit) YWAPI.getIMKitInstance()).getChattingActivityIntent(id);
            startActivity(intent);
            // 添加好友
        } else if (v.getId() == 2131757164) {
            // The reply lands in ShareMeetAdd.
            ProtoFactory.createShareMeetAddApi().load(getActivity(), this, "ShareMeetAdd", id);
        } else if (v.getId() == com.daltetia.ouyu.R.id.btn_left) {
            getActivity().finish();
        } else if (v.getId() == com.daltetia.ouyu.R.id.btn_right) {
            // The menu is anchored below the right button.
            PopPaiXu(getContext(), btn_right);
        }
    }

    /**
     * Shows a request-sent toast and posts message 1 to "FrgTxFriendList" through the framework
     * executor, leaving this screen's views unchanged.
     */
    public void ShareMeetAdd(MRet data, ApiResult api) {
        ActivityLauncher.showToast("添加好友请求发送成功", getContext());
        FrameworkInit.executor.send("FrgTxFriendList", 1, null);
    }

    /**
     * Each interest field that is null becomes "" before joining, with no separator; for example
     * film "A", music null and book "B" give "AB". Job and label are set as received.
     */
    public void SShareMeetInfo(ApiResult api) {
        SShareMeetUser data = (SShareMeetUser) api.getData();
        tv_zhiye.setText(data.job);
        tv_biaoqian.setText(data.myLabel);
        String film = data.film != null ? data.film : "";
        String music = data.music != null ? data.music : "";
        String book = data.book != null ? data.book : "";
        String trace = data.trace != null ? data.trace : "";
        String sport = data.sport != null ? data.sport : "";
        String foods = data.foods != null ? data.foods : "";
        tv_xingqu.setText(film+music+book+trace+sport+foods);
    }

    /**
     * After a star change, this notifies the friend list and re-requests user info so data.isStar
     * and the menu label follow the server.
     */
    public void SSocialStarFriend(ApiResult api) {
        ActivityLauncher.showToast("设置成功", getContext());
        FrameworkInit.executor.send("FrgTxFriendList", 1, null);
        ProtoFactory.createGetUserInfoApi().load(getActivity(), this, "GetUserInfo", id);
    }

    /**
     * Deleting the friend closes this page and posts message 1 to "FrgTxFriendList".
     */
    public void SEditFriend(ApiResult api) {
        ActivityLauncher.showToast("删除成功", getContext());
        finish();
        FrameworkInit.executor.send("FrgTxFriendList", 1, null);
    }


}
