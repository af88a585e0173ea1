/*
 * Renders a list of MCate entries in rows built by CateHolder2, which are reused across scrolls.
 * Tapping a row sends that row's MCate through FrameworkInit.executor to the "FrgFxFujindequnErji"
 * target with code 3.
 */
package com.app.taoxin.adapter;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.CateHolder2;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MCate;

import java.util.List;

public class CateAdapter2 extends ArrayItemAdapter<MCate> {

    public CateAdapter2(Context context, List<MCate> array) {
        super(context, array);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MCate item = getItemAt(position);
        // Only a new row is created here. The cast below expects the tag of every row, new or
        // recycled, to be a CateHolder2.
        if (convertView == null) {
            convertView = CateHolder2.create(getContext(), parent);
        }
        ((CateHolder2) convertView.getTag()).bindCate(item);

        // The listener is replaced on every bind, so a recycled row sends the item it now shows
        // and not the one it showed before.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FrameworkInit.executor.send("FrgFxFujindequnErji", 3, item);
            }
        });

        return convertView;
    }
}
