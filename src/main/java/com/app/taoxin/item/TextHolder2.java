/*
 * Inflates a fixed layout, referenced by a raw resource number, and tags its root view with a
 * holder that looks up no child views.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class TextHolder2 extends BaseHolder {

    public TextHolder2(View rootView) {
        this.rootView = rootView;
        context = this.rootView.getContext();

        initViews();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        // The parent argument goes unused; with a null root, the root's layout parameters are not
        // resolved against a parent here.
        View root = LayoutInflater.from(context).inflate(2130969367, null);
        root.setTag(new TextHolder2(root));
        return root;
    }

    private void initViews() {
        rootView.setTag(this);
    }

    public void bind(String title) {

    }
}
