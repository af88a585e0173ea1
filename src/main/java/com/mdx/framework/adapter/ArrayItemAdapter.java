/*
 * List adapter backed by its own ArrayList, copied from the constructor argument so later changes
 * to the caller's list are not seen. Each mutator changes the list and then calls
 * notifyDataChanged, which tells the registered observers and then the optional ChangeListener.
 * Most mutators also call the onDataChanged hook first, and merging from another adapter copies
 * that adapter's tags too.
 */
package com.mdx.framework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("UseSparseArrays")
public abstract class ArrayItemAdapter<T> extends BaseSpinnerListAdapter {

    private Context context;
    private ArrayList<T> items = new ArrayList<T>();
    private ChangeListener<T> listener;
    protected int columns = 1;
    private int layoutMode = 0;
    protected HashMap<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();
    private LayoutInflater inflater;

    public ArrayItemAdapter(Context context, List<T> items) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items.addAll(items);
    }

    public ArrayItemAdapter(Context context, List<T> items, int layoutMode) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items.addAll(items);
        this.layoutMode = layoutMode;
    }

    public void setListener(ChangeListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Empty hook that addAll, insertItem, prependAll and appendAll call before notifying;
     * removeItem and clear2 do not call it.
     */
    public void onDataChanged() {

    }

    /**
     * 删除指定位置的元素并刷新列表
     */
    public void removeItem(int position) {
        getItems().remove(position);
        notifyDataChanged();
    }

    /**
     * 清空列表并重置数据
     */
    public void clear2() {
        getItems().clear();
        // With lastPosition at 0 the base getView animates rows from position 1 up again, while
        // row 0 only animates when lastPosition is -1.
        lastPosition = 0l;
        notifyDataChanged();
    }

    /**
     * 将T添加到集合中
     */
    public void addAll(List<T> newItems) {
        items.addAll(newItems);
        onDataChanged();
        notifyDataChanged();
    }

    /**
     * 将T添加到该数据集中
     *
     * @param position 开始插入的位置
     * @param object   要插入的对象
     */
    public void insertItem(int position, Object object) {
        getItems().add(position, (T) object);
        onDataChanged();
        notifyDataChanged();
    }

    /**
     * 将另外一个adapter元素前置
     */
    public void prependAll(ArrayItemAdapter<?> otherAdapter) {
        // Walks the other adapter from its end and inserts each item at index 0, so order is kept:
        // prepending [a, b] to [x] gives [a, b, x].
        for (int i = otherAdapter.getCount() - 1; i >= 0; i--) {
            Object entry = otherAdapter.getItemAt(i);
            items.add(0, (T) entry);
            // The other adapter's tags are merged into this one's, and on equal keys the other
            // adapter's value wins.
            if (otherAdapter.tags != null)
                tags.putAll(otherAdapter.tags);
        }
        onDataChanged();
        notifyDataChanged();
    }

    /**
     * 将另外一个adapter元素添加进来
     */
    public void appendAll(ArrayItemAdapter<?> otherAdapter) {
        for (int i = 0; i < otherAdapter.getCount(); i++) {
            Object entry = otherAdapter.getItemAt(i);
            items.add((T) entry);
            if (otherAdapter.tags != null)
                tags.putAll(otherAdapter.tags);
        }
        onDataChanged();
        notifyDataChanged();
    }

    public T getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public void notifyDataChanged() {
        super.notifyDataChanged();
        if (listener != null)
            listener.onAdapterChanged(this);
    }

    public Context getContext() {
        return context;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Each id is a fixed offset plus the position, so ids follow the position rather than the
        // item: after a removal the item at index 3 gets 99900003 whatever it was before.
        return 99900000 + position;
    }

    public static interface ChangeListener<T> {
        void onAdapterChanged(ArrayItemAdapter<T> adapter);
    }

}
