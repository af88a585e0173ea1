/*
 * Gives every fragment built on it a Headlayout header with a back icon wired to the hosting
 * activity. It also provides an empty click handler that subclasses can override.
 */
package com.daltetia.social.yuehui.frg;

import android.content.Context;
import android.view.View;

import com.mdx.framework.activity.MFragment;
import com.mdx.framework.widget.ActionBar;
import com.daltetia.social.yuehui.R;
import com.daltetia.social.yuehui.wedgit.Headlayout;

public abstract class BaseFrg extends MFragment implements View.OnClickListener {
    protected Headlayout headlayout;

    /**
     * This is empty so subclasses override it only when they register themselves as click
     * listeners.
     */
    @Override
    public void onClick(View view) {

    }

    @Override
    public void setActionBar(ActionBar ab, Context context) {
        headlayout = new Headlayout(context);
        headlayout.setLeftBackground(R.drawable.bt_back_n);
        headlayout.setGoBack(getActivity());
        ab.addView(headlayout);
    }
}
