/*
 * Builds the member menu and routes taps on its eight child rows to pages started through
 * ActivityLauncher inside a TitleAct. create inflates the layout, and the constructor finds each
 * row and makes the holder its click listener, so every tap reaches onClick. The favorites,
 * coupon, task, promote and shop rows first read the "verify" string from the default shared
 * preferences and open the login page instead when it is empty. The vip and invite rows open with
 * no such check, and a tap on the head row does nothing.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.daltetia.psocial.R;
import com.app.taoxin.frg.FraLogin;
import com.app.taoxin.frg.FrgFxJifenshangcheng;
import com.app.taoxin.frg.FrgPtDetail;
import com.app.taoxin.frg.FrgRenwu;
import com.app.taoxin.frg.FrgTuiguang;
import com.app.taoxin.frg.FrgWodeYouhuiquan;
import com.app.taoxin.frg.FrgWodeshouchang;
import com.app.taoxin.frg.FrgYaoqing;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.config.ServerConfig;

/**
 * MemberMenu Holder
 */
public class MemberMenuHolder extends BaseHolder {
    /**
     * Child rows found by id in init; each one sends its clicks to onClick.
     */
    public RelativeLayout headerLayout;
    public RelativeLayout favoritesLayout;
    public RelativeLayout couponLayout;
    public RelativeLayout taskLayout;
    public RelativeLayout promoteLayout;
    public RelativeLayout vipLayout;
    public RelativeLayout inviteLayout;
    public RelativeLayout shopLayout;

    /**
     * Inflates the layout with a null parent and returns the root view; the holder is reached
     * later through getTag on that view.
     */
    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup group) {
        final View rootView = LayoutInflater.from(context).inflate(2130969514, null);
        rootView.setTag(new MemberMenuHolder(rootView));
        return rootView;
    }

    /**
     * Context comes from the root view, and onClick later uses it both to read preferences and to
     * start pages.
     */
    public MemberMenuHolder(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();
        init();
    }

    /**
     * Initialize the view
     */
    private void init() {
        // Tagging here as well means a holder built straight from an existing view, not through
        // create, is still found by getTag.
        rootView.setTag(this);
        headerLayout = (RelativeLayout) rootView.findViewById(R.id.rl_head);
        favoritesLayout = (RelativeLayout) rootView.findViewById(R.id.rl_favorites);
        couponLayout = (RelativeLayout) rootView.findViewById(R.id.rl_coupon);
        taskLayout = (RelativeLayout) rootView.findViewById(R.id.rl_task);
        promoteLayout = (RelativeLayout) rootView.findViewById(R.id.rl_promote);
        shopLayout = (RelativeLayout) rootView.findViewById(R.id.rl_shop);
        vipLayout = (RelativeLayout) rootView.findViewById(R.id.rl_vip);
        inviteLayout = (RelativeLayout) rootView.findViewById(R.id.rl_invite);

        // All rows share this one listener, so onClick tells them apart by view id.
        headerLayout.setOnClickListener(this);
        favoritesLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        taskLayout.setOnClickListener(this);
        promoteLayout.setOnClickListener(this);
        shopLayout.setOnClickListener(this);
        vipLayout.setOnClickListener(this);
        inviteLayout.setOnClickListener(this);
    }

    public void setTitle(String title) {

    }

    /**
     * Compares the tapped view's id with each row id in turn, and an id that matches none of them
     * does nothing. For the vip row the detail page gets a fixed title under "title" and, under
     * "url", the server url from ServerConfig followed by "/singlePage?code=vipInfo".
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_head) {
            // 头部
        } else if (v.getId() == R.id.rl_favorites) {
            // 收藏
            if (!TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(context).getString("verify", ""))) {
                // The preference is read again on each tap, so a login or logout done elsewhere
                // takes effect on the next click without rebuilding the holder.
                ActivityLauncher.startActivity(context, FrgWodeshouchang.class, TitleAct.class);
            } else {
                ActivityLauncher.startActivity(context, FraLogin.class, TitleAct.class);
            }
        } else if (v.getId() == R.id.rl_coupon) {
            // 优惠券
            if (!TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(context).getString("verify", ""))) {
                ActivityLauncher.startActivity(context, FrgWodeYouhuiquan.class, TitleAct.class);
            } else {
                ActivityLauncher.startActivity(context, FraLogin.class, TitleAct.class);
            }
        } else if (v.getId() == R.id.rl_task) {
            // 任务
            if (!TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(context).getString("verify", ""))) {
                ActivityLauncher.startActivity(context, FrgRenwu.class, TitleAct.class);
            } else {
                ActivityLauncher.startActivity(context, FraLogin.class, TitleAct.class);
            }
        } else if (v.getId() == R.id.rl_promote) {
            // 推广
            if (!TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(context).getString("verify", ""))) {
                ActivityLauncher.startActivity(context, FrgTuiguang.class, TitleAct.class);
            } else {
                ActivityLauncher.startActivity(context, FraLogin.class, TitleAct.class);
            }
        } else if (v.getId() == R.id.rl_shop) {
            // 积分商城
            if (!TextUtils.isEmpty(PreferenceManager.getDefaultSharedPreferences(context).getString("verify", ""))) {
                ActivityLauncher.startActivity(context, FrgFxJifenshangcheng.class, TitleAct.class);
            } else {
                ActivityLauncher.startActivity(context, FraLogin.class, TitleAct.class);
            }
        } else if (v.getId() == R.id.rl_vip) {
            // 会员特权
            ActivityLauncher.startActivity(context, FrgPtDetail.class, TitleAct.class, "title", "会员特权",
                    "url", ServerConfig.getServerUrl() + "/singlePage?code=vipInfo");
        } else if (v.getId() == R.id.rl_invite) {
            // 邀请好友
            ActivityLauncher.startActivity(context, FrgYaoqing.class, TitleAct.class);
        }
    }
}
