/*
 * Shows a grid of sales activities from an MSalesActList. bind wraps the list in a
 * SalesActAdapter, hides the grid when the list is empty, and sets the adapter either way.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.adapter.SalesActAdapter;
import com.app.taoxin.view.MyGridViews;
import com.daltetia.fx.proto.MSalesActList;
import com.daltetia.psocial.R;

public class SalesActHolder extends BaseHolder {

    public MyGridViews gridView;

    /**
     * rootView must be set before init, because findViews finds the grid through it.
     */
    public SalesActHolder(View view) {
        super();
        this.rootView = view;
        this.context = rootView.getContext();
        init();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(
                2130969463, null);
        view.setTag(new SalesActHolder(view));
        return view;
    }

    private void init() {
        rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        gridView = (MyGridViews) rootView.findViewById(R.id.gridView);
    }

    public void bind(final MSalesActList item) {
        SalesActAdapter adapter = new SalesActAdapter(context, item.list);
        // GONE rather than INVISIBLE, so an empty grid takes up no space. The adapter is still
        // set, so the view never keeps an earlier list.
        if(item.list.size()<=0){
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
        }
        gridView.setAdapter(adapter);
    }

}
