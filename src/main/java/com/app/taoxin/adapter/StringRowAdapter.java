/*
 * Shows image strings in ImageHolder4 rows, binding each with mode 1 or 2 depending on the list
 * size and an optional threshold.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.ImageHolder4;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class StringRowAdapter extends ArrayItemAdapter<String>{

    /**
     * Defaults to 0, where getCount() < threshold is never true, so only a one-item list gets mode
     * 1.
     */
    private int threshold=0;

    public StringRowAdapter(Context context, List<String> dataSource) {
        super(context, dataSource);
    }

    public StringRowAdapter(Context context, List<String> dataSource,int threshold) {
        super(context, dataSource);
        this.threshold=threshold;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final String bean = getItemAt(position);
        if (convertView == null) {
            convertView = ImageHolder4.create(getContext(), parent);
        }

        ImageHolder4 h = (ImageHolder4) convertView.getTag();

        // a lone item, or the last item of a short list, uses the single layout
        boolean single=false;
        if(getCount()==1){
            single=true;
        }
        // With threshold 4 and 3 items, position 2 binds with 1 and positions 0 and 1 with 2; with
        // 4 items, all get 2.
        if(getCount()<threshold&&position==getCount()-1){
            single=true;
        }

        if(single)
            h.bind(bean, 1);
        else
            h.bind(bean,2);

        return convertView;
    }

}
