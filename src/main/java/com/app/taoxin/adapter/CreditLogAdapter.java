/*
 * Renders MCreditLog entries as CreditLogHolder rows: a row view is created only when none is
 * recycled, and its holder, read from the view tag, is rebound through bindLog on every call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CreditLogHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.MCreditLog;

import java.util.List;

public class CreditLogAdapter  extends ArrayItemAdapter<MCreditLog>{
    public CreditLogAdapter(Context context, List<MCreditLog> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MCreditLog bean = getItemAt(position);
        if (convertView == null) {
            convertView = CreditLogHolder.create(getContext(), parent);
        }

        // A passed-in convertView must carry a CreditLogHolder tag, or this cast throws
        // ClassCastException.
        CreditLogHolder h=(CreditLogHolder)convertView.getTag();
        h.bindLog(bean);

        return convertView;
    }

}
