/*
 * Shows a list of image strings in ImageHolder2 cells, creating a cell only when none is recycled
 * and passing the current string to setImage each time.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.ImageHolder2;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class TagAdapter extends ArrayItemAdapter<String> {
    public TagAdapter(Context context, List<String> items) {
        super(context, items);
    }

    @Override
    public View createItemView(int i, View view, ViewGroup viewGroup) {
        final String item = getItemAt(i);
        if (view == null) {
            view = ImageHolder2.create(getContext(), viewGroup);
        }
        // The tag must be the ImageHolder2 set by create, or this cast fails.
        ImageHolder2 c = (ImageHolder2) view.getTag();
        c.setImage(item);
        return view;
    }

}
