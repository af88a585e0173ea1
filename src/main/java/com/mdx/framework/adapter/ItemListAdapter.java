/*
 * Adapter whose rows are AdapterItem objects: each item builds its own view and reports its own
 * view type. The enter animation is switched on in the constructor.
 */
package com.mdx.framework.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ItemListAdapter extends ArrayItemAdapter<AdapterItem<?>> {

    public ItemListAdapter(Context context, List<AdapterItem<?>> items) {
        super(context, items);
        // Runs after the superclass has copied the items; it calls the empty hook and turns on the
        // enter animation.
        initAdapter(context, items);
    }

    @SuppressLint("UseSparseArrays")
    public void initAdapter(Context context, List<AdapterItem<?>> items) {
        onDataChanged();
        setAnimate(true);
    }

    @Override
    public void onDataChanged() {

    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        // The item builds the view from the recycled one, so an item must cope with a convertView
        // made by another item of the same view type.
        AdapterItem<?> entity = getItemAt(position);
        return entity.createView(getContext(), convertView);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

    @Override
    public int getItemViewType(int position) {
        AdapterItem<?> entity = getItemAt(position);
        return entity.getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // Upper bound on view types: each item brings its own type, which must be below 10000.
        return 10000;
    }

}
