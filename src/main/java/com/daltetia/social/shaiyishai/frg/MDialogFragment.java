/*
 * Base class for dialogs that build their own layout and stretch to the screen width. onCreateView
 * stores the inflater and container and lets the subclass build its layout in initContent, which
 * must call inflateContent so that rootView is set. It then drops the title, makes the background
 * transparent and calls bindViews, where findView can search that layout. onStart sizes and places
 * the window.
 */
package com.daltetia.social.shaiyishai.frg;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 使用自定义布局的对话框基类
 */
public abstract class MDialogFragment extends DialogFragment {
    private View rootView;
    private int gravity = Gravity.CENTER;
    public ViewGroup container;
    public LayoutInflater inflater;

    public void inflateContent(int resource) {
        rootView = inflater.inflate(resource, container, false);
    }

    public <T extends View> T findView(int resourceId) {
        return (T) rootView.findViewById(resourceId);
    }

    protected abstract void initContent(Bundle savedInstanceState);

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public void close() {
        dismiss();
    }

    /**
     * gravity is read only in onStart, so it takes effect when set before the dialog starts;
     * returning this allows chaining.
     */
    public MDialogFragment setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    protected abstract void bindViews();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        initContent(savedInstanceState);
        // requestFeature has to run before the window's content is set, which is why it comes
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);// 设置无标题
        // 0x000000 has alpha zero, so only the layout itself is visible.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x000000));
        bindViews();
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        //调整对话框的大小和位置
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int width = dm.widthPixels;
        try {
            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
            lp.width = width;
            // Uses the fixed height set on the root's first child, e.g. 300px gives a 300px tall
            // window. A root that is not a ViewGroup, or that has no child, throws here.
            lp.height = ((ViewGroup) rootView).getChildAt(0).getLayoutParams().height;
            lp.gravity = gravity;
            getDialog().getWindow().setAttributes(lp);
        } catch (Exception e) {
            //布局不符时保持默认的窗口属性
        }
    }
}
