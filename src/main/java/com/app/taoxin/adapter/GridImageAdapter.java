package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.R;
import com.app.taoxin.item.SizedImageHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class GridImageAdapter extends ArrayItemAdapter<String> {
    public GridImageAdapter(Context context, List<String> items) {
        super(context, items);
        items2=items;
    }
    /**
     * The same list as the base items, kept so its size can be tested while binding.
     */
    List<String> items2;
    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final String item = getItemAt(i);
        if (view == null || items2.size()!=1) {
            view = SizedImageHolder.create(getContext(), viewGroup);
        }
        SizedImageHolder c = (SizedImageHolder) view.getTag();
        // With a single image the cell is fixed to n_50 by n_50; otherwise setSize is not called
        // and a newly created cell keeps the holder's default size.
        if (items2.size()==1) c.setSize((int) view.getResources().getDimension(R.dimen.n_50),(int) view.getResources().getDimension(R.dimen.n_50));
        c.setImage(item);
        return view;
    }
}
