package com.app.taoxin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.TagGridHolder;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

/**
 * Lists plain strings. TagGridHolder builds each row and rebinds it with the string at that position.
 */
public class StringAdapter2 extends ArrayItemAdapter<String> {
    public StringAdapter2(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        String item = getItemAt(position);
        if (convertView == null) {
            convertView = TagGridHolder.create(getContext(), parent);
        }
        // The cast relies on TagGridHolder.create storing itself as the view's tag.
        TagGridHolder holder = (TagGridHolder) convertView.getTag();
        holder.bind(item);
        return convertView;
    }
}
