/*
 * Shows a menu screen with three tappable rows, each opening a different fragment inside TitleAct
 * through ActivityLauncher. It also supplies a custom Headlayout as the action bar, with a back
 * button and a fixed title. initView() runs after setContentView() so the rows exist before this
 * fragment registers as their click listener.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.util.ActivityLauncher;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.ouyu.R;

public class FrgTuiguang extends BaseFrg {
    public RelativeLayout clkrel_shouyi;

    public RelativeLayout clkrel_zhuanyuan;

    public RelativeLayout clkrel_tuiguangshang;

    private void initView() {
        clkrel_shouyi = (RelativeLayout) findViewById(2131757154);
        clkrel_zhuanyuan = (RelativeLayout) findViewById(2131757155);
        clkrel_tuiguangshang = (RelativeLayout) findViewById(2131757156);
        // The fragment itself is the listener; onClick tells the rows apart by view id.
        clkrel_shouyi.setOnClickListener(this);
        clkrel_zhuanyuan.setOnClickListener(this);
        clkrel_tuiguangshang.setOnClickListener(this);
    }

    protected void create(Bundle savedInstanceState) {
        setContentView(2130969073);
        initView();
        loaddata();
    }

    public void loaddata() {

    }


    /**
     * The ids compared here must match those bound in initView(); a click on any other view does
     * nothing.
     */
    public void onClick(View v) {
        if (v.getId() == 2131757154) {
            ActivityLauncher.startActivity(getContext(),FrgTuiguangshouyi.class,TitleAct.class);
        } else if (v.getId() == 2131757155) {
            ActivityLauncher.startActivity(getContext(),FrgTgzy.class,TitleAct.class);
        } else if (v.getId() == 2131757156) {
            ActivityLauncher.startActivity(getContext(),FrgWodeTuiguangshang.class,TitleAct.class);
        }
    }

    @Override
    public void setActionBar(ActionBar bar, Context context) {
        // Built in code rather than taken from the layout, and bindBackListener ties its back
        // button to the host activity.
        Headlayout head = new Headlayout(getContext());
        bar.addView(head);
        head.bindBackListener(getActivity());
        head.setLeftBackground(R.drawable.bt_back_n);
        head.setTitle("推广中心");
    }
}
