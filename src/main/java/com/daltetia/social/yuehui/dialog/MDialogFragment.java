/*
 * Base for dialogs whose subclasses inflate their content in a fixed order. onCreateView saves the
 * inflater and container and calls initData, which must call inflateContent so that rootView
 * exists. It then drops the title and background and calls initView2, where findView looks up
 * children in rootView. onStart stretches the window to screen width and applies the chosen
 * gravity.
 */
package com.daltetia.social.yuehui.dialog;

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

public abstract class MDialogFragment extends DialogFragment {

	/**
	 * 布局填充器
	 */
	public LayoutInflater inflater;

	/**
	 * 容器
	 */
	public ViewGroup container;

	/**
	 * 根View
	 */
	private View rootView;

	/**
	 * 对话框停靠方位
	 */
	private int gravity = Gravity.CENTER;

	/**
	 * 数据填充
	 */
	protected abstract void initData(Bundle savedInstanceState);

	/**
	 * 控件绑定
	 */
	protected abstract void initView2();

	/**
	 * 填充内容到当前Fragment
	 */
	public void inflateContent(int layoutId) {
		// Uses the inflater and container saved in onCreateView, so it works only from initData
		// onward.
		rootView = inflater.inflate(layoutId, container, false);
	}

	/**
	 * 查找子控件
	 */
	public <T extends View> T findView(int id) {
		// This cast is unchecked: the caller's target type must match the view with that id, or
		// the assignment throws ClassCastException.
		return (T) rootView.findViewById(id);
	}

	/**
	 * 显示对话框
	 */
	public void showDialog(FragmentManager manager, String tag) {
		show(manager, tag);
	}

	/**
	 * 关闭对话框
	 */
	public void close() {
		dismiss();
	}

	/**
	 * 设置对话框停靠方法
	 */
	public MDialogFragment setGravity(int gravity) {
		this.gravity = gravity;
		return this;
	}

	/**
	 * 页面加载完成，可以进行Dialog大小匹配
	 */
	@Override
	public void onStart() {
		super.onStart();
		DisplayMetrics dm = new DisplayMetrics();
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
		try {
			Window dialogWindow = getDialog().getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = dm.widthPixels;
			// Height comes from the first child of the root layout, so the root must be a
			// ViewGroup with a child. If any step here throws, the window keeps its default size.
			lp.height = ((ViewGroup) rootView).getChildAt(0).getLayoutParams().height;
			lp.gravity = gravity;
			getDialog().getWindow().setAttributes(lp);
		} catch (Exception e) {
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// These are saved before initData because inflateContent reads them.
		this.inflater = inflater;
		this.container = container;
		initData(savedInstanceState);
		// Window features must be requested before content is set, which DialogFragment does after
		// onCreateView returns.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		// 设置透明背景
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
		initView2();
		return rootView;
	}

}
