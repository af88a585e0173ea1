/*
 * Inflates an item layout with no bound content. The holder only tags the view, and bindText
 * accepts text but changes nothing.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.R;

public class PlaceholderHolder extends BaseHolder {
	@SuppressLint("InflateParams")
	public static View createView(Context context, ViewGroup view) {
        View root = LayoutInflater.from(context).inflate(
                R.layout.item_placeholder, null);
        root.setTag(new PlaceholderHolder(root));
        return root;
    }
    public PlaceholderHolder(View view) {
        rootView = view;
        context = view.getContext();
        initViews();
    }
    private void initViews() {
        rootView.setTag(this);
    }

    /**
     * Ignores its argument and updates nothing in the layout.
     */
    public void bindText(String text) {
    }
}
