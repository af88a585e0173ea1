/*
 * Shows dates in rows built by MyReleaseHolder, reusing recycled row views.
 */
package com.daltetia.social.yuehui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.common.proto.SSocialDate;
import com.daltetia.social.yuehui.holder.MyReleaseHolder;

import java.util.List;

public class DateSimpleAdapter extends ArrayItemAdapter<SSocialDate> {

    public DateSimpleAdapter(Context context, List<SSocialDate> itemList) {
        super(context, itemList);
    }

    @Override
    public View createItemView(int i, View convertView, ViewGroup parent) {
        SSocialDate date = getItemAt(i);
        // Only a null convertView gets a new row. A recycled one is reused, and its tag must be
        // the MyReleaseHolder, because the cast below depends on it.
        if (convertView == null) {
            convertView = MyReleaseHolder.create(getContext(), parent);
        }
        MyReleaseHolder holder = (MyReleaseHolder) convertView.getTag();
        holder.bind(date);
        return convertView;
    }

}
