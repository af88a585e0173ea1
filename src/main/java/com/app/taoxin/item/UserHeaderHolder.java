/*
 * Drives the user header: it shows avatar, name, vip level, balance, credit and the daily sign-in
 * state from an MUser, and handles taps on the profile, balance, credit and sign areas. Each tap
 * first checks that the "verify" string in the default shared preferences is non-empty, and
 * otherwise opens the login page. A sign tap calls the user sign API, whose result comes back in
 * UserSign and switches the sign area to its signed state. A "LOGOUT" broadcast resets the shown
 * fields to their logged-out look.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.taoxin.frg.FraLogin;
import com.app.taoxin.frg.FrgGeren;
import com.app.taoxin.frg.FrgJiFenRiZhi;
import com.app.taoxin.frg.FrgYue;
import com.mdx.framework.FrameworkInit;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.server.api.ApiResult;
import com.mdx.framework.widget.MImageView;
import com.daltetia.common.proto.MRet;
import com.daltetia.common.proto.MUser;
import com.daltetia.fx.proto.ProtoFactory;
import com.daltetia.psocial.R;

/**
 * UserHeader Holder
 */
public class UserHeaderHolder extends BaseHolder {

    public LinearLayout balanceLayout;
    public RelativeLayout profileLayout;


    /**
     * Last value given to bind, kept even when bind then returns early; a credit tap reads it to
     * pass credit figures to the log page.
     */
    public MUser user;


    public LinearLayout creditLayout;

    public LinearLayout signLayout;

    public MImageView avatarView;
    public TextView nameView;
    public TextView vipView;
    public TextView balanceView;
    public TextView creditView;

    public ImageView signIcon;
    public TextView signText;


    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup group) {
        final View rootView = LayoutInflater.from(context).inflate(2130969515, null);
        rootView.setTag(new UserHeaderHolder(rootView));
        return rootView;
    }

    /**
     * The context is taken from rootView before init, because the logout receiver that init sets
     * up is registered with it while the header is in a window.
     */
    public UserHeaderHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();
        init();
    }

    /**
     * Initialize the view
     */
    private void init() {
        this.rootView.setTag(this);
        this.profileLayout = (RelativeLayout) rootView.findViewById(R.id.rl_profile);
        this.nameView = (TextView) rootView.findViewById(R.id.tv_name);
        this.vipView = (TextView) rootView.findViewById(R.id.txt_vip);
        // 每日签到
        this.signLayout = (LinearLayout) rootView.findViewById(R.id.ll_sign);
        this.signIcon = (ImageView) rootView.findViewById(R.id.iv_sign);
        this.signText = (TextView) rootView.findViewById(R.id.tv_sign);
        this.balanceLayout = (LinearLayout) rootView.findViewById(R.id.ll_balance);
        this.balanceView = (TextView) rootView.findViewById(R.id.tv_balance);
        this.creditLayout = (LinearLayout) rootView.findViewById(R.id.ll_credit);
        this.creditView = (TextView) rootView.findViewById(R.id.tv_jifen);
        this.avatarView = (MImageView) rootView.findViewById(R.id.iv_headImg);
        // The avatar is drawn as a circle; bind and the logout receiver change only its image.
        avatarView.setCircle(true);

        // All four areas share this holder as listener, and onClick tells them apart by id.
        this.profileLayout.setOnClickListener(this);
        this.balanceLayout.setOnClickListener(this);
        this.creditLayout.setOnClickListener(this);
        this.signLayout.setOnClickListener(this);
        // 注册退出登录广播
        registerWhileAttached(this.logoutReceiver, new IntentFilter("LOGOUT"));
    }

    /**
     * @description 注销广播接收器
     */
    private BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        // Field initializers run before the constructor body, so this receiver already exists when
        // init registers it. Only an intent whose extras hold success equal to 1 resets the views.
        // The name goes back to the login prompt, avatar, credit and balance are cleared, the sign
        // area is re-enabled with its unsigned text and icon, and the vip label is hidden.
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("LOGOUT")) {
                if (intent.getExtras().getInt("success") == 1) {
                    nameView.setText("点击登录");
                    avatarView.setObj("");
                    creditView.setText("");
                    balanceView.setText("");
                    signLayout.setEnabled(true);
                    signText.setText("签到");
                    signIcon.setBackgroundResource(2130839701);
                    vipView.setVisibility(View.GONE);
                }
            }
        }
    };


    /**
     * The result arrives in UserSign; the string "UserSign" passed here is that method's name.
     */
    private void requestSign() {
        ProtoFactory.createUserSignApi().load(context, this, "UserSign");
    }


    /**
     * A null ret returns with no change. A code of 0 on apiResult sends "FrgWd" with 8 through
     * FrameworkInit.executor, then disables the sign area and shows the signed text and icon, so a
     * disabled area takes no further taps. Any other code leaves the area as it was.
     */
    public void UserSign(MRet ret, ApiResult apiResult) {
        if (ret == null) {
            return;
        }
        if (apiResult.getCode() == 0) {
            FrameworkInit.executor.send("FrgWd", 8, "");
            signLayout.setEnabled(false);
            signText.setText("已签到");
            signIcon.setBackgroundResource(2130839722);
        }
    }


    /**
     * Bind the data to view
     *
     * @param user
     */
    public void bind(MUser user) {

        this.user = user;
        // The user is stored before this check, so the credit tap can see it. With an empty
        // "verify" string, nothing on screen changes.
        if (TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(context).getString("verify", ""))) {
            return;
        }
        if (user == null) {
            return;
        }
        // The vip label is made visible again here because the logout receiver hides it.
        vipView.setVisibility(View.VISIBLE);
        avatarView.setObj(user.headImg);
        nameView.setText(user.nickName);
        balanceView.setText("" + user.money);
        creditView.setText("" + user.credit);
        vipView.setText("" + user.vip);

        // isSign 0 enables the sign area with the unsigned text and icon, and 1 disables it with
        // the signed ones; any other value leaves the area as it was.
        switch (user.isSign.intValue()) {
            case 0:
                signLayout.setEnabled(true);
                signText.setText("签到");
                signIcon.setBackgroundResource(2130839701);
                break;
            case 1:
                signLayout.setEnabled(false);
                signText.setText("已签到");
                signIcon.setBackgroundResource(2130839722);
                break;
            default:
                break;
        }

    }

    /**
     * Profile and balance taps open their pages when logged in. A logged-in credit tap opens the
     * credit log with "totle" set to creditCnt and "now" set to credit, both as strings; for
     * example, creditCnt 120 and credit 35 give "120" and "35". It does nothing if bind has not
     * yet stored a user. A logged-in sign tap calls requestSign.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_profile) {
            if (!TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(context).getString("verify", ""))) {
                ActivityLauncher.startActivity(context, FrgGeren.class, TitleAct.class);
            } else {
                ActivityLauncher.startActivity(context, FraLogin.class, TitleAct.class);
            }
        } else if (v.getId() == R.id.ll_balance) {
            // 查询钱包
            if (!TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(context).getString("verify", ""))) {
                ActivityLauncher.startActivity(context, FrgYue.class, TitleAct.class);
            } else {
                ActivityLauncher.startActivity(context, FraLogin.class, TitleAct.class);
            }
        } else if (v.getId() == R.id.ll_credit) {
            if (!TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(context).getString("verify", ""))) {
                if (user != null) {
                    ActivityLauncher.startActivity(context, FrgJiFenRiZhi.class, TitleAct.class, "totle", user.creditCnt + "", "now", String.valueOf(user.credit) + "");
                }
            } else {
                ActivityLauncher.startActivity(context, FraLogin.class, TitleAct.class);
            }
        } else if (v.getId() == R.id.ll_sign) {
            // 签到
            if (!TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(context).getString("verify", ""))) {
                requestSign();
            } else {
                ActivityLauncher.startActivity(context, FraLogin.class, TitleAct.class);
            }
        }
    }
}
