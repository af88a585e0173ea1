package com.mdx.framework.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.prompt.PromptConfig;
import com.mdx.framework.utils.event.EventData;

/**
 * Activity base of the framework. create(Bundle) is the subclass's setup hook; the activity takes bus messages in
 * disposeMsg under its id (its simple class name unless setId names another), and hands activity results on to the
 * shown screens (MFragment) it holds.
 */
public class MActivity extends FragmentActivity implements EventData.Receiver, PromptConfig {
    /** Set before a request to force the loading prompt. */
    public boolean LoadingShow = false;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameworkInit.executor.register(this);
        create(savedInstanceState);
    }

    protected void create(Bundle savedInstanceState) {
    }

    public void disposeMsg(int what, Object obj) {
    }

    @Override
    public boolean isLoadingShow() {
        return LoadingShow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHId() {
        return id != null ? id : getClass().getSimpleName();
    }

    public Context getContext() {
        return this;
    }

    public MActivity getActivity() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of fragment-started requests carry a fragment index in the upper bits and reached their
        // fragment in super; the others were started through the activity on a screen's behalf.
        if ((requestCode >> 16) == 0) {
            deliverResult(getSupportFragmentManager(), requestCode, resultCode, data);
        }
    }

    private void deliverResult(FragmentManager fm, int requestCode, int resultCode, Intent data) {
        for (Fragment fragment : fm.getFragments()) {
            if (fragment == null || !fragment.isAdded() || fragment.isHidden()) {
                continue;
            }
            if (fragment instanceof MFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
            deliverResult(fragment.getChildFragmentManager(), requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        FrameworkInit.executor.unregister(this);
        super.onDestroy();
    }
}
