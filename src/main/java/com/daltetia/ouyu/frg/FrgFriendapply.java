/*
 * Shows one friend or group-join request and lets the user accept or decline it. The "applyId"
 * extra identifies the request, and "type" picks the caption: 2 or 4 for a friend request, 5 for a
 * group request, with 2 as the default. loaddata fetches the request through apiinfo into
 * SShareChatApplyInfo, which shows or hides the buttons by state. A button press sends the new
 * state through apiapply, and its callback SShareChatApplyUpdate reloads the request and notifies
 * other screens.
 */
package com.daltetia.ouyu.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SShareChatApply;
import com.daltetia.common.proto.api.ShareChatApplyApi;
import com.daltetia.common.proto.api.ShareChatInfoApi;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.item.Headlayout;

public class FrgFriendapply extends BaseFrg {
    public MImageView friendapply_mimghead;
    public TextView friendapply_tvname;
    public TextView friendapply_tvtime;
    public Button friendapply_btntongyi;
    public Button friendapply_btnjujue;
    public Headlayout head;
    public TextView friendapply_tvtype;
    private ShareChatApplyApi apiapply;
    private ShareChatInfoApi apiinfo;
    /**
     * Read from the "type" extra with 2 as default; only 2, 4 and 5 change the caption.
     */
    private int type;
    private String applyId;
    private TextView friendapply_tvcontent;
    /**
     * State chosen by the last press in onClick, kept as a double because it is passed that way to
     * the update api.
     */
    private double applystate;

    private void initView() {
        this.type = getActivity().getIntent().getIntExtra("type", 2);
        this.applyId = getActivity().getIntent().getStringExtra(
                "applyId");
        this.head = (Headlayout) this.findViewById(R.id.head);
        this.friendapply_mimghead = (MImageView) this
                .findViewById(R.id.friendapply_mimghead);
        this.friendapply_tvname = (TextView) this
                .findViewById(R.id.friendapply_tvname);
        this.friendapply_tvtime = (TextView) this
                .findViewById(R.id.friendapply_tvtime);
        this.friendapply_btnjujue = (Button) this
                .findViewById(R.id.friendapply_btnjujue);
        this.friendapply_btntongyi = (Button) this
                .findViewById(R.id.friendapply_btntongyi);
        this.friendapply_tvtype = (TextView) this
                .findViewById(R.id.friendapply_tvtype);
        // The type label is hidden for every request type.
        this.friendapply_tvtype.setVisibility(View.GONE);
        this.friendapply_tvcontent = (TextView) this
                .findViewById(R.id.friendapply_tvcontent);
        this.friendapply_btnjujue.setOnClickListener(ActivityLauncher.clickListener(this));
        this.friendapply_btntongyi.setOnClickListener(ActivityLauncher.clickListener(this));
        this.LoadingShow = true;
        this.apiinfo = ProtoFactory.createShareChatInfoApi();
        this.apiapply = ProtoFactory.createShareChatApplyApi();

        // For any other type the content text keeps whatever the layout defines.
        if (type == 2 || type == 4) {
            friendapply_tvcontent.setText("申请成为您的好友");
        } else if (type == 5) {
            friendapply_tvcontent.setText("申请加入群组");
        }
        this.head.setLeftListener(getActivity());
    }

    @Override
    protected void create(Bundle paramBundle) {
        this.setContentView(R.layout.frg_friendapply);
        this.initView();
        this.loaddata();
    }

    public void loaddata() {
        this.apiinfo.load(getActivity(), this, "SShareChatApplyInfo", applyId);
    }

    public void SShareChatApplyInfo(ApiResult api) {
        // On a non-zero code or no data, the screen stays as laid out and the buttons keep their
        // initial visibility.
        if (api.getCode() == 0 && api.getData() != null) {
            SShareChatApply sShareChatApply = (SShareChatApply) api.getData();

            // State 1 shows both buttons and hides the result text.
            if (sShareChatApply.state.intValue() == 1) {//申请未处理
                friendapply_btnjujue.setVisibility(View.VISIBLE);
                friendapply_btntongyi.setVisibility(View.VISIBLE);
                friendapply_tvcontent.setVisibility(View.GONE);
            } else {//申请已处理
                // INVISIBLE keeps the buttons' space in the layout, so the views around them do
                // not shift.
                friendapply_btnjujue.setVisibility(View.INVISIBLE);
                friendapply_btntongyi.setVisibility(View.INVISIBLE);
                friendapply_tvcontent.setVisibility(View.VISIBLE);
                // A state other than 1, 2 or 3 hides the buttons but leaves the caption set in
                // initView.
                if (sShareChatApply.state.intValue() == 2) {
                    friendapply_tvcontent.setText("已同意");
                } else if (sShareChatApply.state.intValue() == 3) {
                    friendapply_tvcontent.setText("已拒绝");
                }
            }

            // Image, name and time are filled on every successful load, whatever the state.
            this.friendapply_mimghead.setObj(sShareChatApply.img);
            this.friendapply_tvname.setText(sShareChatApply.targetName);
            this.friendapply_tvtime.setText(sShareChatApply.time);
        }
    }

    public void SShareChatApplyUpdate(ApiResult api) {
        // Reloads whatever the update's result was, so the buttons and text follow what the server
        // now holds.
        apiinfo.load(getActivity(), this, "SShareChatApplyInfo", applyId);
        // Message id 0 with no payload goes to all three named screens through one comma-separated
        // target string.
        FrameworkInit.executor.send("FrgTxFriendList,FrgTxFriendDetail,FrgPersongroupinfo", 0, null);
    }

    /**
     * The codes sent are the info states: accept sends 2 and decline sends 3 (1 is pending).
     */
    @Override
    public void onClick(View v) {
        // Ids other than the two buttons return before any request and leave applystate unchanged.
        if (R.id.friendapply_btnjujue == v.getId()) {
            applystate = 3;
        } else if (R.id.friendapply_btntongyi == v.getId()) {
            applystate = 2;
        } else {
            return;
        }
        apiapply.load(getActivity(), this, "SShareChatApplyUpdate", applyId, applystate);

    }
}
