/*
 * Activity base with no visible title bar: create shows default_act_no_title, and actionBarInit
 * hides the action bar while setting the default container's top margin to statush and its bottom
 * margin to navigationbarh.
 */
package com.daltetia.psocial.act;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.mdx.framework.activity.TitleTransparentAct;
import com.daltetia.psocial.R;

public class NoTiTleDf extends
        TitleTransparentAct {

    @SuppressLint("NewApi")
    @Override
    protected void actionBarInit() {
        super.actionBarInit();
        // The cast assumes the container sits in a RelativeLayout; the parent setup runs first so
        // these margins are applied over it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) defautltContainer
                .getLayoutParams();
        params.bottomMargin = navigationbarh;
        params.topMargin = statush;
        defautltContainer.setLayoutParams(params);
        actionbar.setVisibility(View.GONE);
    }

    @Override
    public void create(Bundle savedInstanceState) {
        setContentView(R.layout.default_act_no_title);
    }
}
