/*
 * Shows MiniGoodsPair items in GoodsItemHolder2 rows, handing each bind the pair, the shared label
 * and the row position.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.GoodsItemHolder2;
import com.app.taoxin.view.MiniGoodsPair;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class ViewModelAdapter extends ArrayItemAdapter<MiniGoodsPair> {
    /**
     * Public and read on every bind, so a change shows up on rows bound afterwards, not on rows
     * already shown.
     */
    public String label;

    public ViewModelAdapter(Context context, List<MiniGoodsPair> dataSource,String label) {
        super(context, dataSource);
        this.label=label;
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MiniGoodsPair bean = getItemAt(position);
        if (convertView == null) {
            convertView = GoodsItemHolder2.create(getContext(), parent);
        }
        GoodsItemHolder2 h = (GoodsItemHolder2) convertView.getTag();
        h.bind(bean,this.label,position);

        return convertView;
    }
}
