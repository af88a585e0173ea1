package com.mdx.framework.widget.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.mdx.framework.widget.spinnerwheel.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A wheel of items of which one is current; listeners hear each change of the current item.
 */
public abstract class AbstractWheel extends View {
	private ArrayWheelAdapter<?> viewAdapter;
	private int currentItem = 0;
	private final List<WheelChangedListener> changingListeners = new ArrayList<WheelChangedListener>();

	public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public ArrayWheelAdapter<?> getViewAdapter() {
		return viewAdapter;
	}

	public void setViewAdapter(ArrayWheelAdapter<?> viewAdapter) {
		this.viewAdapter = viewAdapter;
		if (currentItem >= itemCount()) {
			currentItem = Math.max(0, itemCount() - 1);
		}
		requestLayout();
		invalidate();
	}

	protected int itemCount() {
		return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Makes index current (held within the items once an adapter is set) and tells the
	 * listeners if it changed.
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter != null) {
			index = Math.max(0, Math.min(itemCount() - 1, index));
		}
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			invalidate();
			for (WheelChangedListener listener : new ArrayList<WheelChangedListener>(changingListeners)) {
				listener.onChanged(this, old, index);
			}
		}
	}

	public void addChangingListener(WheelChangedListener listener) {
		changingListeners.add(listener);
	}
}
