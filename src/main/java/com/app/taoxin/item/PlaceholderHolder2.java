/*
 * Inflates a fixed layout, referenced by a raw resource number, and tags the root view with a
 * holder that keeps no view references or data.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class PlaceholderHolder2 extends BaseHolder {

    public PlaceholderHolder2(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();

        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        // The parent argument is not used, and the layout is inflated with a null root.
        View root = LayoutInflater.from(context).inflate(2130969351, null);
        root.setTag(new PlaceholderHolder2(root));
        return root;
    }

    private void initViews() {
        rootView.setTag(this);
    }
}
