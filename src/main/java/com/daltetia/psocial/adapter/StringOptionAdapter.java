/*
 * Shows a list of strings in item_set rows, with a check mark on the one selected row.
 */
package com.daltetia.psocial.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.psocial.R;

import java.util.List;

public class StringOptionAdapter extends ArrayItemAdapter<String> {
    private ImageView checkView;
    /**
     * Starts at 0, so the first row is marked until setSelectedPosition changes it; a value such
     * as -1 marks no row, since positions are never negative.
     */
    private int selectedPosition;
    private TextView titleView;

    public StringOptionAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.item_set, null);
        }
        titleView = (TextView) view.findViewById(R.id.mTextView);
        checkView = (ImageView) view.findViewById(R.id.mImageView);
        titleView.setText(getItemAt(position));
        // With selectedPosition 1, row 1 shows the mark and rows 0 and 2 hide it; INVISIBLE still
        // reserves the image's space in the row layout.
        checkView.setVisibility((selectedPosition == position ? View.VISIBLE : View.INVISIBLE));
        return view;
    }
}
