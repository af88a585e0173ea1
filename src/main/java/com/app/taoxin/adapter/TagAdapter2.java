/*
 * Shows plain strings in CateHolder2 rows through bindText. Tapping a row sends that string
 * through FrameworkInit.executor to "FrgFxYuehuididian" with code 3.
 */
package com.app.taoxin.adapter;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CateHolder2;
import com.mdx.framework.adapter.ArrayItemAdapter;

import java.util.List;

public class TagAdapter2 extends ArrayItemAdapter<String> {

    public TagAdapter2(Context context, List<String> array) {
        super(context, array);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final String item = getItemAt(position);
        if (convertView == null) {
            // Uses the same row type as CateAdapter2 and SingleChoiceAdapter, but binds only text
            // here.
            convertView = CateHolder2.create(getContext(), parent);
        }
        ((CateHolder2) convertView.getTag()).bindText(item);

        // Rebound each time, so the click sends the string the row currently shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameworkInit.executor.send("FrgFxYuehuididian", 3, item);
            }
        });

        return convertView;
    }
}
