package com.mdx.framework.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mdx.framework.widget.ActionBar;

/**
 * Host activity of one screen: a title bar (ActionBar) over a container holding the MFragment whose class name
 * the intent carries in the "className" extra (ActivityLauncher puts it there together with the caller's extras).
 * After the screen's create it gets the bar through setActionBar; a screen that puts nothing in the bar gets the
 * plain bar with a back button and the "title" extra.
 */
public class MActivityActionbar extends MActivity {
    public static final String EXTRA_CLASS_NAME = "className";
    private static final String TAG_SCREEN = "screen";

    public ActionBar actionbar;
    public FrameLayout defautltContainer;
    protected MFragment fragment;

    @Override
    protected void create(Bundle savedInstanceState) {
        RelativeLayout root = new RelativeLayout(this);
        actionbar = new ActionBar(this);
        actionbar.setId(View.generateViewId());
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        defautltContainer = new FrameLayout(this);
        // the screens' name for it (PersonInfoFrg adds its gallery over the screen there)
        defautltContainer.setId(com.mdx.framework.R.id.defautlt_container);
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerParams.addRule(RelativeLayout.BELOW, actionbar.getId());
        root.addView(defautltContainer, containerParams);
        root.addView(actionbar, barParams);
        actionBarInit();
        setContentView(root);

        Fragment existing = getSupportFragmentManager().findFragmentByTag(TAG_SCREEN);
        if (existing instanceof MFragment) {
            fragment = (MFragment) existing;
            return;
        }
        String className = getIntent().getStringExtra(EXTRA_CLASS_NAME);
        if (className == null) {
            return;
        }
        try {
            fragment = (MFragment) Class.forName(className).newInstance();
        } catch (Exception e) {
            throw new RuntimeException("cannot create screen " + className, e);
        }
        getSupportFragmentManager().beginTransaction().add(defautltContainer.getId(), fragment, TAG_SCREEN)
                .commitNow();
    }

    /** Hook to adjust the bar and container before the screen comes in; by default the bar shows. */
    protected void actionBarInit() {
        actionbar.setVisibility(View.VISIBLE);
    }

    /** Called by the screen after its create: hands it the title bar. */
    void onFragmentCreated(MFragment created) {
        if (created != fragment) {
            return;
        }
        created.setActionBar(actionbar, this);
        if (actionbar.getChildCount() == 0) {
            String title = getIntent().getStringExtra("title");
            actionbar.setTitle(title == null ? "" : title);
        }
    }

    public MFragment getFragment() {
        return fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (fragment != null && fragment.isAdded() && fragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
