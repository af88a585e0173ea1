package com.mdx.framework.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.prompt.PromptConfig;
import com.mdx.framework.utils.event.EventData;
import com.mdx.framework.widget.ActionBar;

/**
 * A screen. create(Bundle) sets the layout and finds the views; the host activity hands it its title bar through
 * setActionBar and its key events through onKeyDown. Bus messages sent to its id (its simple class name unless
 * setId names another) reach disposeMsg on the main thread.
 */
public class MFragment extends Fragment implements EventData.Receiver, PromptConfig {
    /** Set before a request to force the loading prompt. */
    public boolean LoadingShow = false;
    public Handler handler = new Handler(Looper.getMainLooper());
    private String id;
    private FrameLayout contentView;
    private LayoutInflater inflater;
    private ProgressDialog progress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameworkInit.executor.register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        if (contentView == null) {
            contentView = new FrameLayout(getActivity());
            create(savedInstanceState);
            if (getActivity() instanceof MActivityActionbar) {
                ((MActivityActionbar) getActivity()).onFragmentCreated(this);
            }
        } else if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        return contentView;
    }

    protected void create(Bundle savedInstanceState) {
    }

    public void setContentView(int layoutId) {
        contentView.removeAllViews();
        LayoutInflater li = inflater != null ? inflater : LayoutInflater.from(getActivity());
        li.inflate(layoutId, contentView, true);
    }

    public void setContentView(View view) {
        contentView.removeAllViews();
        contentView.addView(view);
    }

    public View findViewById(int id) {
        return contentView == null ? null : contentView.findViewById(id);
    }

    /** The screen's root view. */
    public View getContextView() {
        return contentView;
    }

    /** Drops the view so that the next showing builds it again through create. */
    public void clearView() {
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        contentView = null;
    }

    public void setActionBar(ActionBar actionBar, android.content.Context context) {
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

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    /** Closes the activity that shows this screen. */
    public void finish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** Shows a progress prompt. */
    public void pshow() {
        if (progress == null) {
            progress = new ProgressDialog(getActivity());
        }
        progress.show();
    }

    public void pdismiss() {
        if (progress != null && progress.isShowing()) {
            progress.dismiss();
        }
    }

    protected void resume() {
    }

    protected void pause() {
    }

    protected void destroy() {
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onDestroy() {
        FrameworkInit.executor.unregister(this);
        pdismiss();
        destroy();
        super.onDestroy();
    }
}
