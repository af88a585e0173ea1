/*
 * Shows each OptionItem as a single image and reports taps to an optional OnSelectListener as the
 * item's type and value. getView is overridden directly, so the inflated layout itself is the
 * MImageView.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.R;
import com.app.taoxin.view.OptionItem;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.widget.MImageView;

import java.util.List;

public class ImageAdapter2 extends ArrayItemAdapter<OptionItem> {
    public ImageAdapter2(Context _context, List<OptionItem> models) {
        super(_context, models);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if(view == null) view = LayoutInflater.from(getContext()).inflate(R.layout.view_mimage, null);
        MImageView imageView = (MImageView) view;
        imageView.setObj(getItemAt(i).getImg());
        // A new forwarder built with the current position i replaces the one a reused view held.
        view.setOnClickListener(ClickForwarder.create(this,i));
        return view;
    }

    void notifyItemClick(int i, View view) {
        // With no listener set, a tap has no effect.
        if(listener2 != null) listener2.onSelect(getItemAt(i).getType(), getItemAt(i).getValue());
    }

    public interface OnSelectListener{
        void onSelect(int type, String value);
    }

    public OnSelectListener listener2;

    public void setListener(OnSelectListener listener) {
        listener2 = listener;
    }
}
