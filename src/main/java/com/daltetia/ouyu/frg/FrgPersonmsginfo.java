/*
 * Profile screen for one user, whose id comes from the intent's "userid" extra. create loads the
 * profile, and SGetUserInfo fills the head image, names, area and signature and stores the isFocus
 * flag in isFriends. The single button reads that flag: 1 opens an IM chat with the user, 0 sends
 * a friend request answered in SShareMeetAddApply, and any other value does nothing.
 */
package com.daltetia.ouyu.frg;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.MImageView;
import com.taobao.openimui.sample.LoginSampleHelper;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SUser;
import com.daltetia.common.proto.api.UserApplyApi;
import com.daltetia.common.proto.api.UserInfo;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.item.Headlayout;

public class FrgPersonmsginfo extends BaseFrg {
    public Headlayout head;
    public MImageView personmsginfo_mimghead, personmsginfo_mimga, personmsginfo_mimgb, personmsginfo_mimgc;
    public TextView personmsginfo_tvname, personmsginfo_tvaddress, personmsginfo_tvqianming, personmsginfo_tvxiangce, personmsginfo_tvnicheng;
    public ImageView personmsginfo_imgvxiangce;
    public RelativeLayout personmsginfo_relayoutxiangce;
    public Button personmsginfo_btnsendmsg;

    private UserInfo apiuserinfo;
    private UserApplyApi apiuserapply;
    private String userId;
    /**
     * Defaults to 0 before the profile arrives, so a click before then sends a friend request.
     */
    private int isFriends;


    private void initView() {
        userId = getActivity().getIntent().getStringExtra("userid");
        head = (Headlayout) findViewById(R.id.head);
        personmsginfo_mimghead = (MImageView) findViewById(R.id.personmsginfo_mimghead);
        personmsginfo_tvname = (TextView) findViewById(R.id.personmsginfo_tvname);
        personmsginfo_tvaddress = (TextView) findViewById(R.id.personmsginfo_tvaddress);
        personmsginfo_tvqianming = (TextView) findViewById(R.id.personmsginfo_tvqianming);
        personmsginfo_relayoutxiangce = (RelativeLayout) findViewById(R.id.personmsginfo_relayoutxiangce);
        personmsginfo_tvxiangce = (TextView) findViewById(R.id.personmsginfo_tvxiangce);
        personmsginfo_mimga = (MImageView) findViewById(R.id.personmsginfo_mimga);
        personmsginfo_mimgb = (MImageView) findViewById(R.id.personmsginfo_mimgb);
        personmsginfo_mimgc = (MImageView) findViewById(R.id.personmsginfo_mimgc);
        personmsginfo_imgvxiangce = (ImageView) findViewById(R.id.personmsginfo_imgvxiangce);
        personmsginfo_tvnicheng = (TextView) findViewById(R.id.personmsginfo_tvnicheng);
        personmsginfo_btnsendmsg = (Button) findViewById(R.id.personmsginfo_btnsendmsg);
        LoadingShow = true;
        apiuserinfo = ProtoFactory.createGetUserInfoApi();
        // Friend requests go through this API, and their replies arrive in SShareMeetAddApply.
        apiuserapply = ProtoFactory.createShareMeetAddApi();

        head.setLeftListener(getActivity());
        personmsginfo_mimghead.setCircle(true);

        personmsginfo_btnsendmsg.setOnClickListener(ActivityLauncher.clickListener(this));
    }

    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(R.layout.frg_personmsginfo);
        initView();
        loaddata();
    }

    public void SGetUserInfo(ApiResult res) {
        if (res.getCode() == 0 && res.getData() != null) {
            SUser rent = (SUser) res.getData();
            // An isFocus other than 0 or 1 leaves the button text from the layout unchanged.
            isFriends = rent.isFocus;
            if (isFriends == 0)
                personmsginfo_btnsendmsg.setText("加好友");
            else if (isFriends == 1)
                personmsginfo_btnsendmsg.setText("发消息");
            personmsginfo_mimghead.setObj(rent.headImg);
            personmsginfo_tvname.setText(rent.nickName);
            personmsginfo_tvaddress.setText(rent.area);
            personmsginfo_tvqianming.setText(rent.info);
            personmsginfo_tvnicheng.setText(rent.nickName);
        }
    }

    public void SShareMeetAddApply(ApiResult s) {
        if (s.getCode() == 0 && s.getData() != null) {
            MRet rent = (MRet) s.getData();
            // Only an MRet code of 1 shows the "sent" toast; other codes and failed replies show
            // nothing.
            if (rent.code == 1) {
                Toast.makeText(getActivity(), "申请已发送", Toast.LENGTH_LONG).show();
            }
        }
    }

    public void loaddata() {
        // This call uses execute rather than load, and the reply is delivered to SGetUserInfo.
        apiuserinfo.execute(getActivity(), this, "SGetUserInfo", userId);
    }

    @Override
    public void onClick(View v) {
        if (R.id.personmsginfo_btnsendmsg == v.getId()) {
            // 打开聊天窗口
            if (isFriends == 1) {
                // The chat intent comes from the IM kit held by the LoginSampleHelper singleton,
                // which FrgPersonlogin.loginMeg initializes.
                startActivity(LoginSampleHelper.getInstance().getIMKit().getChattingActivityIntent(userId));
            }else if(isFriends==0)
                apiuserapply.load(getActivity(),this,"SShareMeetAddApply",userId);
        }
    }
}
