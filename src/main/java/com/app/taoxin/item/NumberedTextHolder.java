/*
 * Shows a number next to a line of text in a list row. create inflates the row and tags it with a
 * new holder, the constructor resolves the two text views, and bind writes both.
 */
package com.app.taoxin.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.psocial.R;

public class NumberedTextHolder extends BaseHolder {

    public TextView number;

    public TextView content;

    public NumberedTextHolder(View rootView) {
        this.rootView = rootView;
        this.context = this.rootView.getContext();
        initialize();
    }

    @SuppressLint("InflateParams")
    public static View create(Context context, ViewGroup parent) {
        View itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_numbered_text, null);
        itemView.setTag(new NumberedTextHolder(itemView));
        return itemView;
    }

    private void initialize() {
        this.rootView.setTag(this);
        findViews();
    }

    private void findViews() {
        number = (TextView) rootView.findViewById(R.id.tv_number);
        content = (TextView) rootView.findViewById(R.id.tv_content);
    }

    public void bind(int position, String text) {
        // Concatenating with an empty string turns the int into text, so position 3 shows as 3. No
        // offset is added, so callers who want labels starting at 1 must pass that value
        // themselves.
        number.setText(position+"");
        content.setText(text);
    }
}
