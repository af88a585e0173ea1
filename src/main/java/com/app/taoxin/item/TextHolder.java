/*
 * Inflates a single text item and tags it with a holder that keeps its text view, so setText can
 * change the shown string later.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.R;

public class TextHolder extends BaseHolder {
	@SuppressLint("InflateParams")
	public static View createView(Context context, ViewGroup view) {
        View root = LayoutInflater.from(context).inflate(
                R.layout.item_text, null);
        root.setTag(new TextHolder(root));
        return root;
    }
	
    public TextHolder(View view) {
        rootView = view;
        context = view.getContext();
        initViews();
    }

    public TextView text;

    private void initViews() {
        rootView.setTag(this);
        text = (TextView) rootView.findViewById(R.id.mTextView_text);
    }

    public void setText(String t) {
        // If the layout has no view with that id, text stays null and the call does nothing.
        if (text != null) {
            text.setText(t);
        }
    }
}
