/*
 * Lists SelectableCategory items in CateHolder2 rows. When a SelectionCallback is set, a tap moves
 * the selection: the previously selected item is cleared, the tapped one is marked, the callback
 * receives its category, and the list redraws. With no callback, a tap sends the item through
 * FrameworkInit.executor to "FrgFxYuehuididian" with code 3.
 */
package com.app.taoxin.adapter;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CateHolder2;
import com.app.taoxin.model.SelectableCategory;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class SingleChoiceAdapter extends ArrayItemAdapter<SelectableCategory> {

    /**
     * Starts at 0, so the first tap clears item 0's flag whether or not that item was ever marked.
     */
    public int selectedPosition = 0;
    public com.app.taoxin.model.SelectionCallback selectionListener;

    public SingleChoiceAdapter(Context context, List<SelectableCategory> array) {
        super(context, array);
    }

    public SingleChoiceAdapter(
            Context context, List<SelectableCategory> array, com.app.taoxin.model.SelectionCallback callback) {
        super(context, array);
        this.selectionListener = callback;
    }

    @Override
    public View createItemView(final int position, View convertView, ViewGroup parent) {
        final SelectableCategory item = getItemAt(position);
        if (convertView == null) {
            convertView = CateHolder2.create(getContext(), parent);
        }
        ((CateHolder2) convertView.getTag()).bindSelected(item);

        // 单选框的监听
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A callback passed to the constructor, or assigned later, switches taps from
                // sending the item to moving the selection.
                if (selectionListener != null) {
                    // The old item is cleared before the new one is marked, so tapping the row
                    // that is already selected leaves it selected.
                    getItems().get(selectedPosition).setSelected(false);
                    selectedPosition = position;
                    item.setSelected(true);
                    selectionListener.onSelected(item.getCategory());
                    // Redraws so that every row's bindSelected picks up the new flags.
                    notifyDataChanged();
                } else {
                    FrameworkInit.executor.send("FrgFxYuehuididian", 3, item);
                }
            }
        });

        return convertView;
    }
}
