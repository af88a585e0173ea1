/*
 * Shows MMoney entries in rows built by MoneyHolder. New rows are made only when none is recycled,
 * and each call binds the current item through the holder in the view tag.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.MoneyHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MMoney;

import java.util.List;

public class MoneyAdapter2 extends ArrayItemAdapter<MMoney> {

    public MoneyAdapter2(Context context, List<MMoney> array) {
        super(context, array);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MMoney item = getItemAt(position);
        if (convertView == null) {
            convertView = MoneyHolder.create(getContext(), parent);
        }
        ((MoneyHolder) convertView.getTag()).bind(item);
        return convertView;
    }
}
