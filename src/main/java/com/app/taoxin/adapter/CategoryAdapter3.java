/*
 * Shows MCategory items as CategoryHolder4 rows, inflating a new row only when the list offers no
 * recycled view, and rebinding the holder stored in the view's tag each time.
 */
package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CategoryHolder4;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MCategory;

import java.util.List;

public class CategoryAdapter3 extends ArrayItemAdapter<MCategory> {
    public CategoryAdapter3(Context context, List<MCategory> dataSource) {
        super(context, dataSource);
    }


    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MCategory bean = getItemAt(position);
        if (convertView == null) {
            convertView = CategoryHolder4.create(getContext(), parent);
        }


        // The cast requires convertView to come from CategoryHolder4.create, since its tag must
        // hold that holder type.
        CategoryHolder4 h=(CategoryHolder4)convertView.getTag();
        h.bind(bean);

        return convertView;
    }
}
