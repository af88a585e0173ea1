/*
 * Renders MZuTu items with ZuTuHolder rows, creating a row view only when no recycled one is
 * passed in, and rebinding the holder from its tag on each call.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.ZuTuHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MZuTu;

import java.util.List;

public class ZuTuAdapter extends ArrayItemAdapter<MZuTu> {


    public ZuTuAdapter(Context context, List<MZuTu> dataSource) {
        super(context, dataSource);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MZuTu bean = getItemAt(position);
        if (convertView == null) {
            convertView = ZuTuHolder.create(getContext(), parent);
        }


        // The cast requires views made by ZuTuHolder.create.
        ZuTuHolder h=(ZuTuHolder)convertView.getTag();
        h.bind(bean);

        return convertView;
    }




}
