/*
 * Shows a list of image strings in ImageHolder3 rows, giving the image a fixed square size when
 * the list holds exactly one entry.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.ImageHolder3;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class StringListAdapter extends ArrayItemAdapter<String> {

    /**
     * The list passed to the constructor; its size decides whether the single-item sizing applies.
     */
    List<String> items3;

    public StringListAdapter(Context context, List<String> dataSource) {
        super(context, dataSource);
        this.items3=dataSource;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final String bean = getItemAt(position);
        if (convertView == null) {
            convertView = ImageHolder3.create(getContext(), parent);
        }

        ImageHolder3 h = (ImageHolder3) convertView.getTag();
        if(items3.size()==1){
            // Width and height both come from one dimension resource; getDimension returns pixels
            // as a float, which the cast truncates.
            h.setSize((int)convertView.getResources().getDimension(2131492930),(int)convertView.getResources().getDimension(2131492930));
        }
        h.setImage(bean);

        return convertView;
    }

}
