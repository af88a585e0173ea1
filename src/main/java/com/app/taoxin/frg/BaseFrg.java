/*
 * Base for the app's fragments: it tags each one with its class name, takes a title from the
 * launching intent, and builds a header with a back action inside the action bar, which subclasses
 * reach through mHeadlayout once setActionBar has run.
 */
package com.app.taoxin.frg;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.app.taoxin.view.Headlayout;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;

import me.leolin.shortcutbadger.ShortcutBadger;

public abstract class BaseFrg extends MFragment implements View.OnClickListener{

    public Headlayout mHeadlayout;
    public String title = "";

    protected void create(android.os.Bundle bundle)  {
        setId(getClass().getSimpleName());
        title = getActivity().getIntent().getStringExtra("title");

    }

    public void onClick(View v) {
    }

    @Override
    public void setActionBar(ActionBar actionBar, Context context) {
        mHeadlayout = new Headlayout(context);
        mHeadlayout.setTitle(title);
        mHeadlayout.bindBackListener(getActivity());
        actionBar.addView(mHeadlayout);
        super.setActionBar(actionBar, context);
    }


    /**
     * Counts of three or more digits show as "99" on the tip (150 gives "99", 42 gives "42") while
     * the launcher badge still gets the full number; zero or below hides the tip and clears the
     * badge.
     */
    public void updateUnReadMsg(Headlayout headlayout,int num) {
        boolean visibility;
        if (num > 0) {
            String msgStr = String.valueOf(num);
            if (msgStr.length() > 2) {
                msgStr = "99";
            }
            headlayout.getMsgTipView().setText(msgStr);
            visibility = true;
            ShortcutBadger.applyCount(getContext(), num);
        } else {
            ShortcutBadger.removeCount(getContext());
            visibility = false;

        }
        headlayout.setTvMsgTipVisible(visibility);
    }
}
