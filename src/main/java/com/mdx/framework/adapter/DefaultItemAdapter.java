/*
 * Item adapter seeded with one TextItem whose rows are all blank views.
 */
package com.mdx.framework.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DefaultItemAdapter extends ItemListAdapter {

    public DefaultItemAdapter(Context context) {
        super(context, createItems());
    }

    public static List<AdapterItem<?>> createItems() {
        ArrayList<AdapterItem<?>> items = new ArrayList<AdapterItem<?>>();
        items.add(new TextItem());
        return items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Overrides getView itself, so createItemView and the enter animation are bypassed and
        // each call returns a new, empty View.
        return new View(getContext());
    }
}
