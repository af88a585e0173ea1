/*
 * Base adapter usable by both lists and spinners, with observer bookkeeping delegated to a
 * DataSetObservable. getView and getDropDownView both go through createItemView, which subclasses
 * override. When animate is on, each row animates the first time its position goes past the
 * highest position shown so far. Tags is a free key-value map that ArrayItemAdapter merges when
 * combining adapters.
 */
package com.mdx.framework.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import com.mdx.framework.FrameworkInit;
import com.mdx.framework.R;

import java.util.HashMap;

public abstract class BaseSpinnerListAdapter implements ListAdapter,
        SpinnerAdapter {
    private final DataSetObservable observable = new DataSetObservable();
    /**
     * Highest position animated so far; -1 lets row 0 animate on first display.
     */
    protected long lastPosition = -1;
    public int enterAnimation = R.anim.animation_list_enter;
    public boolean animate = false;
    public HashMap<Object, Object> tags = new HashMap<Object, Object>();

    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        this.observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        this.observable.unregisterObserver(observer);
    }

    public void notifyDataChanged() {
        observable.notifyChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (animate) {
            View view = createItemView(position, convertView, parent);
            // Only positions past the highest one seen animate: after rows 0 to 5 are shown,
            // lastPosition is 5, so scrolling back to row 3 does nothing and row 6 animates.
            if (position > lastPosition) {
                lastPosition = position;
                // Loads the animation through FrameworkInit.appContext, so with animate on,
                // FrameworkInit.init must have run before rows are shown.
                Animation animation = AnimationUtils.loadAnimation(
                        FrameworkInit.appContext, enterAnimation);
                view.startAnimation(animation);
            }
            return view;
        }
        return createItemView(position, convertView, parent);
    }

    /**
     * Returns null here; subclasses override it to build the row view.
     */
    public View createItemView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        // Number of view types. Every getItemViewType result must be below this count.
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return this.getCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

}
