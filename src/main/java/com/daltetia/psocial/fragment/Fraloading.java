/*
 * Startup screen: it shows act_start and queues a launch of FraMain inside IndexAct with zero
 * delay on the fragment's handler, so the launch runs after create returns rather than during it.
 */
package com.daltetia.psocial.fragment;

import android.os.Bundle;

import com.mdx.framework.activity.IndexAct;
import com.mdx.framework.activity.MFragment;
import com.mdx.framework.util.ActivityLauncher;

public class Fraloading extends MFragment {
    @Override
    protected void create(Bundle savedInstanceState) {
        setContentView(com.daltetia.psocial.R.layout.act_start);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ActivityLauncher.startActivity(getContext(), FraMain.class, IndexAct.class);

            }
        }, 0);
    }
}
