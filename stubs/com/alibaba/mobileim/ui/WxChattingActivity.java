// Part of the Alibaba OpenIM SDK stand-in: the activity that shows the chat screen (ChattingFragment) for the
// conversation named in its intent.
package com.alibaba.mobileim.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

public class WxChattingActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), ChattingFragment.create(
                    getIntent().getStringExtra(ChattingFragment.OWNER), getIntent().getStringExtra(ChattingFragment.TARGET),
                    getIntent().getLongExtra(ChattingFragment.TRIBE, -1))).commit();
        }
    }
}
