/*
 * Entry screen of buttons, each opening one feature: the ActOuyusplash activity, the user's own
 * profile, the conversation list, the friend list, group creation and adding strangers. create
 * first installs StrictMode policies, then inflates the layout. Every button's clicks are routed
 * to onClick through ActivityLauncher.clickListener. The group list button is wired up, but its
 * branch does nothing.
 */
package com.daltetia.ouyu.frg;

import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;

import com.mdx.framework.activity.NoTitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.taobao.openimui.sample.LoginSampleHelper;
import com.taobao.openimui.sample.OpenConversationSampleHelper;
import com.daltetia.ouyu.AppUtil;
import com.daltetia.ouyu.R;
import com.daltetia.ouyu.act.ActOuyusplash;

public class FrgLoading extends BaseFrg {

    public Button loading_btnouyu;
    public Button loading_btnliaotian;
    public Button loading_btnliaotianlist;
    public Button loading_btnfriendlist;
    public Button loading_btnjianqun;
    public Button loading_btnqunliebiao;
    public Button loading_btnstranger;
    private LoginSampleHelper loginHelper;

    /**
     * Opens the conversation list with a plain activity start, without the single-top flag that
     * onClick adds.
     */
    private void initTabIntents() {
        Intent intent = OpenConversationSampleHelper
                .getOpenConversationListIntent_Sample(getActivity());
        startActivity(intent);
    }

    private void initView() {

        this.loading_btnouyu = (Button) findViewById(R.id.loading_btnouyu);
        this.loading_btnliaotian = (Button) findViewById(R.id.loading_btnliaotian);
        this.loading_btnliaotianlist = (Button) findViewById(R.id.loading_btnliaotianlist);
        this.loading_btnfriendlist = (Button) findViewById(R.id.loading_btnfriendlist);
        this.loading_btnjianqun = (Button) findViewById(R.id.loading_btnjianqun);
        this.loading_btnqunliebiao = (Button) findViewById(R.id.loading_btnqunliebiao);
        this.loading_btnstranger = (Button) findViewById(R.id.loading_btnstranger);
        // Every button shares this forwarding listener, and onClick dispatches by view id.
        this.loading_btnstranger.setOnClickListener(ActivityLauncher.clickListener(this));
        this.loading_btnouyu.setOnClickListener(ActivityLauncher.clickListener(this));
        this.loading_btnliaotian.setOnClickListener(ActivityLauncher.clickListener(this));
        this.loading_btnliaotianlist.setOnClickListener(ActivityLauncher.clickListener(this));
        this.loading_btnjianqun.setOnClickListener(ActivityLauncher.clickListener(this));
        this.loading_btnqunliebiao.setOnClickListener(ActivityLauncher.clickListener(this));
        this.loading_btnfriendlist.setOnClickListener(ActivityLauncher.clickListener(this));
    }

    @Override
    protected void create(Bundle paramBundle) {
        // Disk reads, disk writes and network access on this thread are only logged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads().detectDiskWrites().detectNetwork()
                .penaltyLog().build());
        // Leaked SQLite objects are logged and then end the process, because penaltyDeath is set
        // on the VM policy.
        StrictMode.setVmPolicy(
                new StrictMode.VmPolicy.Builder()
                        .detectLeakedSqlLiteObjects()
                        .penaltyLog().penaltyDeath().build());
        // Both policies are set before the layout is inflated, so inflation itself runs under
        // them.
        this.setContentView(R.layout.frg_loading);
        initView();
        this.loaddata();
    }

    public void loaddata() {
    }

    @Override
    public void onClick(View v) {
        // Each matching branch returns, so one click starts at most one screen.
        if (R.id.loading_btnouyu == v.getId()) {//欧娱
            startActivity(new Intent(getActivity(), ActOuyusplash.class));
            return;
        }
        if (R.id.loading_btnliaotian == v.getId()) {//聊天个人详情
            // Opens the current user's own profile, passing AppConfig.userId under the key "id".
            ActivityLauncher.startActivity(getActivity(), FrgPersoninfo.class, NoTitleAct.class, "id", com.app.taoxin.AppConfig.userId);
            return;
        }
        if (R.id.loading_btnliaotianlist == v.getId()) {//聊天列表
            Intent intent = OpenConversationSampleHelper.getOpenConversationListIntent_Sample(getActivity());
            // setFlags replaces any flags already on the helper's intent; SINGLE_TOP reuses the
            // conversation list if it is already on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            getActivity().startActivity(intent);
            return;
        }
        if (R.id.loading_btnfriendlist == v.getId()) {//好友列表
            // These screens are fragments launched inside NoTitleAct through ActivityLauncher.
            ActivityLauncher.startActivity(getActivity(), FrgFriendsSortlistview.class, NoTitleAct.class);
            return;
        }
        if (R.id.loading_btnjianqun == v.getId()) {//建群
            ActivityLauncher.startActivity(getActivity(), FrgCreattribe.class, NoTitleAct.class);
            return;
        }
        // Wired like the other buttons but returns without opening anything.
        if (R.id.loading_btnqunliebiao == v.getId()) {//群列表
            return;
        }
        if (R.id.loading_btnstranger == v.getId()) {//陌生人
            ActivityLauncher.startActivity(getActivity(), FrgStrangeradd.class, NoTitleAct.class);
            return;
        }
    }
}
