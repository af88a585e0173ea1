/*
 * Shows MFocus items with FocusHolder2 rows, building a row view only when no recycled one is
 * given, and rebinding the tag's holder for each position.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.FocusHolder2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MFocus;

import java.util.List;

public class FocusAdapter extends ArrayItemAdapter<MFocus> {

    public FocusAdapter(Context context, List<MFocus> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MFocus bean = getItemAt(position);
        if (convertView == null) {
            convertView = FocusHolder2.create(getContext(), parent);
        }

        // The holder comes from the view's tag, so recycled views must have been made by
        // FocusHolder2.create.
        FocusHolder2 h = (FocusHolder2) convertView.getTag();
        h.bind(bean);
        return convertView;
    }


}
