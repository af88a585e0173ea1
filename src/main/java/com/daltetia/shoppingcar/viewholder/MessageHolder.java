/*
 * Holds one selectable text label. setText fills it and makes each tap toggle the selection,
 * swapping between two backgrounds. isSelected reports the state so the caller can collect the
 * chosen texts.
 */
package com.daltetia.shoppingcar.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltetia.shoppingcar.R;

public class MessageHolder extends BaseHolder {

    public TextView label;
    public String text;
    /**
     * Starts unselected; only toggle changes the background, so at first the label shows the
     * background from the layout.
     */
    private boolean selected = false;


    @SuppressLint("InflateParams")
    public static View inflate(Context context, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_liuyan_son, null);
        MessageHolder holder = new MessageHolder(view);
        view.setTag(holder);
        return view;
    }

    public MessageHolder(View itemView) {
        this.itemView = itemView;
        this.context = itemView.getContext();
        init();
    }

    private void toggle(View view) {
        selected = !selected;
        label.setBackgroundResource(selected ? R.drawable.hlj_bj_liuyandi_h : R.drawable.hlj_bj_liuyankuang_n);
    }

    private void init() {
        itemView.setTag(this);
        findViews();
    }

    private void findViews() {
        label = (TextView) itemView.findViewById(R.id.tv_liuyan);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        label.setText(text);
        // Each call replaces the click listener, so only one handler is attached. The selection is
        // not reset, so a reused row keeps its earlier state.
        label.setOnClickListener(view -> toggle(view));
    }

    public boolean isSelected() {
        return selected;
    }
}
