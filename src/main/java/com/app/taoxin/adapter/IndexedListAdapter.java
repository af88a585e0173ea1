/*
 * Backs a list of city groups and implements SectionIndexer so a fast-scroll index can jump to a
 * group. getPositionForSection finds the group, and each row is a CityGridHolder that is given the
 * whole list and its own position.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.app.taoxin.item.CityGridHolder;
import com.app.taoxin.list.CityGroup;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

/**
 * 一个可以快速定位的ListAdapter
 */
public class IndexedListAdapter extends ArrayItemAdapter<CityGroup> implements SectionIndexer {
    @Override
    public int getPositionForSection(int i) {

        // Linear scan that compares the first character of each group's letter with i as a char
        // code; for i = 66 ('B') it returns the first group whose letter starts with B, or -1 when
        // none does. Every letter must be non-empty.
        for (int j=0;j<getCount();j++){
           if ( getItems().get(j).getLetter().charAt(0)==i){
               return j;
           }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int i) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    public IndexedListAdapter(Context context, List<CityGroup> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final CityGroup item = getItemAt(i);
        if (view == null) {
            view = CityGridHolder.create(getContext(), viewGroup);
        }
        CityGridHolder d = (CityGridHolder) view.getTag();
        d.bind(item, getItems(), i);
        return view;
    }

}
