/*
 * Base for one adapter row: holds a data value and a view type and builds its own view.
 */
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;

public abstract class AdapterItem<T> {
    protected T data;
    /**
     * Defaults to 0; subclasses set it in their constructor and ItemListAdapter returns it as the
     * row's view type.
     */
    protected int viewType = 0;

    public AdapterItem() {
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * 创建视图
     */
    public abstract View createView(Context context, View view);

    public int getViewType() {
        return viewType;
    }

    public T getData() {
        return data;
    }
}
