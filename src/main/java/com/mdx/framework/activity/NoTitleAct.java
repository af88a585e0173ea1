package com.mdx.framework.activity;

import android.view.View;

/** Screen host without a title bar: the bar is handed to the screen but stays hidden. */
public class NoTitleAct extends MActivityActionbar {
    @Override
    protected void actionBarInit() {
        actionbar.setVisibility(View.GONE);
    }
}
