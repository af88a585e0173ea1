/*
 * Shows a semicolon-separated tag string as a grid: bind splits the text and gives the grid a new
 * IndexedStringAdapter over the pieces.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.adapter.IndexedStringAdapter;
import com.app.taoxin.view.MyGridViews;
import com.daltetia.psocial.R;

import java.util.Arrays;

public class TagGridHolder extends BaseHolder {
    public MyGridViews tagGrid;

    public TagGridHolder(View rootView) {
        super();
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        init();
    }

    @SuppressLint({"InflateParams"})
    public static View create(Context context, ViewGroup parent) {
        View inflate = LayoutInflater.from(context).inflate(2130969460, null);
        inflate.setTag(new TagGridHolder(inflate));
        return inflate;
    }

    private void init() {
        this.rootView.setTag(this);
        bindViews();
    }

    private void bindViews() {
        this.tagGrid = (MyGridViews) this.rootView.findViewById(R.id.tagGrid);
    }

    public void bind(String text) {
        // tags are separated by semicolons
        if (!TextUtils.isEmpty(text)) {
            this.tagGrid.setAdapter(new IndexedStringAdapter(this.context, Arrays.asList(text.split(";"))));
        }
    }
}
