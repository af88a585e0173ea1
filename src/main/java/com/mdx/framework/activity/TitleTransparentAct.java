package com.mdx.framework.activity;

import android.widget.RelativeLayout;

/**
 * Screen host whose title bar lies over the content instead of above it. statush and navigationbarh hold the
 * heights of the status bar and the navigation bar, for subclasses that inset the content.
 */
public class TitleTransparentAct extends MActivityActionbar {
    public int statush;
    public int navigationbarh;

    @Override
    protected void actionBarInit() {
        super.actionBarInit();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) defautltContainer.getLayoutParams();
        params.addRule(RelativeLayout.BELOW, 0);
        defautltContainer.setLayoutParams(params);
        actionbar.setBackgroundColor(0);
        statush = dimen("status_bar_height");
        navigationbarh = dimen("navigation_bar_height");
    }

    private int dimen(String name) {
        int id = getResources().getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : getResources().getDimensionPixelSize(id);
    }
}
