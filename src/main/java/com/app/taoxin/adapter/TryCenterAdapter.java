/*
 * Renders MTryCenter items as TryoutHolder2 rows, creating a row only when no recycled view
 * arrives, and rebinding the holder stored in the view tag for each position.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.TryoutHolder2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MTryCenter;

import java.util.List;

public class TryCenterAdapter extends ArrayItemAdapter<MTryCenter> {

    public TryCenterAdapter(Context context, List<MTryCenter> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MTryCenter bean = getItemAt(position);
        if (convertView == null) {
            convertView = TryoutHolder2.create(getContext(), parent);
        }

        // A recycled view without a TryoutHolder2 tag makes this cast throw.
        TryoutHolder2 h = (TryoutHolder2) convertView.getTag();
        h.bind(bean);

        return convertView;
    }

}
