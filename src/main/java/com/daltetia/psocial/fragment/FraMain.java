/*
 * Main menu screen with five buttons, each opening another screen inside a title-less host
 * activity. create sets the layout, asks for the user profile when the current user id is blank
 * and starts the location service if it is not already running. The profile result goes to
 * SGetUserInfo, which stores it as the current user that other screens read. initView looks up the
 * buttons and setOnClick wires them to this class's onClick.
 */
package com.daltetia.psocial.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.daltetia.common.proto.ProtoFactory;
import com.daltetia.common.proto.SUser;
import com.daltetia.psocial.ReplyUtils;
import com.daltetia.psocial.R;
import com.daltetia.psocial.frg.FrgLuntan;
import com.daltetia.psocial.frg.FrgTixing;
import com.daltetia.psocial.frg.FrgWodeXinquanzi;
import com.daltetia.psocial.service.LocService;

public class FraMain extends FraBase {
    @Override
    public void setData() {
    }

    /**
     * The buttons must be looked up in initView before this runs, or the calls here throw.
     */
    @Override
    public void setOnClick() {
        mButton_shejiao.setOnClickListener(this);
        mButton_pengyouquan.setOnClickListener(this);
        mButton_gerenziliao.setOnClickListener(this);
        mButton_haoyou.setOnClickListener(this);
        mButton_wode.setOnClickListener(this);
    }

    @Override
    public void initView() {
        mButton_shejiao = (Button) findViewById(R.id.mButton_shejiao);
        mButton_pengyouquan = (Button) findViewById(R.id.mButton_pengyouquan);
        mButton_gerenziliao = (Button) findViewById(R.id.mButton_gerenziliao);
        mButton_haoyou = (Button) findViewById(R.id.mButton_haoyou);
        mButton_wode = (Button) findViewById(R.id.mButton_wode);

    }

    /**
     * Opens the matching screen for each button; other ids do nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mButton_shejiao) {
            ActivityLauncher.startActivity(getContext(), FrgLuntan.class, NoTitleAct.class);
        } else if (v.getId() == R.id.mButton_pengyouquan) {
            ActivityLauncher.startActivity(getContext(), FraPengYouQuan.class,NoTitleAct.class);

        } else if (v.getId() == R.id.mButton_gerenziliao) {
            ActivityLauncher.startActivity(getContext(), FrageRenZiLiao.class,NoTitleAct.class);
        } else if (v.getId() == R.id.mButton_haoyou) {
            ActivityLauncher.startActivity(getContext(), FrgTixing.class, NoTitleAct.class);
        } else if(v.getId() == R.id.mButton_wode){
            ActivityLauncher.startActivity(getContext(), FrgWodeXinquanzi.class, NoTitleAct.class);
        }
    }

    private Button mButton_shejiao;
    private Button mButton_pengyouquan;
    private Button mButton_gerenziliao;
    private Button mButton_haoyou;
    private Button mButton_wode;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            // Back shows a short toast and still goes on to the default handling below.
            Toast.makeText(getContext(),"dsadsa",Toast.LENGTH_SHORT).show();
        }
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Named callback for the profile request in create; the user is replaced only when the code is
     * 0.
     */
    public void SGetUserInfo(SUser suser, ApiResult api) {
        if(api.getCode() == 0) {
            ReplyUtils.currentUser = suser;
        }
    }

    @Override
    protected void create(final Bundle savedInstanceState) {
        super.create(savedInstanceState);
        super.setContentView(R.layout.act_main);
        // The profile is fetched only when none is stored yet, which avoids a second request on
        // later visits.
        if(ReplyUtils.isBlank(ReplyUtils.currentUser.id))
            ProtoFactory.createGetUserInfoApi().load(getContext(), this, "SGetUserInfo", ReplyUtils.userId);

        // Starts the location service only when it is not already running.
        if(!ReplyUtils.isServiceRunning(getContext(), LocService.class.getName())){
            getActivity().startService(new Intent(getContext(), LocService.class));
        }
    }
}
