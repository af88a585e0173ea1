/*
 * Hosts a SlidingFragment in the mcontent container and ties AppUtil.syncEnabled to this screen's
 * resume and pause. create sets the id "FrgMain", inflates the layout and adds the sliding
 * fragment with a fade transition.
 */
package com.daltetia.ouyu.frg;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.framewidget.newMenu.CheckedChangeListener;
import com.framewidget.newMenu.PageSelectedListener;
import com.framewidget.newMenu.SlidingFragment;
import com.mdx.framework.activity.MFragment;
import com.daltetia.ouyu.AppUtil;
import com.daltetia.ouyu.R;

public class FrgMain extends MFragment implements PageSelectedListener,
        CheckedChangeListener {
    private FragmentManager fragmentManager;
    private SlidingFragment mSlidingFragment;

    @Override
    protected void create(Bundle paramBundle) {
        setId("FrgMain");
        this.setContentView(R.layout.frg_main);
        mSlidingFragment = new SlidingFragment(this);
        fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.mcontent, mSlidingFragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transaction.commit();
        mSlidingFragment.setMode(0);
    }

    /**
     * Page and tab changes from the sliding menu are received but not acted on.
     */
    @Override
    public void OnPageSelseTed(int index) {

    }

    @Override
    public void onCheckedChanged(int group, int checkedId) {
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on each pause and set on each resume, so this screen turns sync off when it
        // leaves the foreground and back on when it returns.
        AppUtil.syncEnabled = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtil.syncEnabled = true;
    }


}
