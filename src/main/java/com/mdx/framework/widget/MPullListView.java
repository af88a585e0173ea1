package com.mdx.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

/**
 * A ListView that refreshes when pulled down at its top. Its first header row holds the pull
 * view; the row is 0 high unless the list is being pulled or refreshing.
 */
public class MPullListView extends ListView {
	public static final int PULL_NONE = 0, PULL_RELEASE = 1, PULL_REFRESHING = 2;

	public interface OnPullListener {
		void onPullStateChanged(int state);

		void onPullRefresh();
	}

	private FrameLayout pullHeader;
	private PullRefreshView pullView;
	private OnPullListener onPullListener;
	private boolean canPull = true;
	private int pullState = PULL_NONE;
	private float downY = -1;
	private int refreshHeight;

	public MPullListView(Context context) {
		super(context);
		initPull();
	}

	public MPullListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPull();
	}

	public MPullListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPull();
	}

	private void initPull() {
		refreshHeight = (int) (56 * getResources().getDisplayMetrics().density);
		pullHeader = new FrameLayout(getContext());
		pullHeader.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
		addHeaderView(pullHeader, null, false);
		setPullView(new PullRefreshView(getContext()));
	}

	public void setPullView(PullRefreshView view) {
		pullHeader.removeAllViews();
		pullView = view;
		pullHeader.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				refreshHeight, Gravity.BOTTOM));
		view.setState(pullState);
	}

	public void setOnPullListener(OnPullListener listener) {
		this.onPullListener = listener;
	}

	public void setCanPull(boolean canPull) {
		this.canPull = canPull;
		if (!canPull) {
			pullComplete();
		}
	}

	/**
	 * Called when a pull is let go far enough; MPageListView reloads here.
	 */
	protected void onPullRefresh() {
	}

	/**
	 * Shows the refreshing header without a pull (a reload started by code).
	 */
	protected void showRefreshing() {
		if (canPull) {
			setHeaderHeight(refreshHeight);
			setPullState(PULL_REFRESHING);
		}
	}

	/**
	 * Hides the header again once the refresh has its reply.
	 */
	protected void pullComplete() {
		downY = -1;
		setPullState(PULL_NONE);
		setHeaderHeight(0);
	}

	private boolean atTop() {
		return getFirstVisiblePosition() == 0
				&& (getChildCount() == 0 || getChildAt(0).getTop() >= getPaddingTop());
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = pullHeader.getLayoutParams();
		if (lp.height != height) {
			lp.height = height;
			pullHeader.setLayoutParams(lp);
		}
	}

	private void setPullState(int state) {
		if (pullState != state) {
			pullState = state;
			pullView.setState(state);
			if (onPullListener != null) {
				onPullListener.onPullStateChanged(state);
			}
		}
	}

	/**
	 * The list saw the start of a pull as a press on a row: cancel it so no row is clicked.
	 */
	private void cancelPress(MotionEvent ev) {
		MotionEvent cancel = MotionEvent.obtain(ev);
		cancel.setAction(MotionEvent.ACTION_CANCEL);
		super.onTouchEvent(cancel);
		cancel.recycle();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!canPull || pullState == PULL_REFRESHING) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = atTop() ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (downY < 0 && atTop()) {
				downY = ev.getY();
			}
			if (downY >= 0) {
				int height = (int) ((ev.getY() - downY) / 2);
				if (height > 0) {
					if (pullHeader.getLayoutParams().height == 0) {
						cancelPress(ev);
					}
					setHeaderHeight(height);
					setPullState(height >= refreshHeight ? PULL_RELEASE : PULL_NONE);
					return true;
				}
				setHeaderHeight(0);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			boolean pulled = pullHeader.getLayoutParams().height > 0;
			downY = -1;
			if (pulled) {
				if (pullState == PULL_RELEASE && ev.getActionMasked() == MotionEvent.ACTION_UP) {
					setHeaderHeight(refreshHeight);
					setPullState(PULL_REFRESHING);
					if (onPullListener != null) {
						onPullListener.onPullRefresh();
					}
					onPullRefresh();
				} else {
					pullComplete();
				}
				cancelPress(ev);
				return true;
			}
			break;
		}
		return super.onTouchEvent(ev);
	}
}
