/*
 * Shows MStore entries in StoreHolder6 rows and sends the tapped store through
 * FrameworkInit.executor to "FrgFxYuehuididian" with code 0.
 */
package com.app.taoxin.adapter;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.taoxin.item.StoreHolder6;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.daltetia.fx.proto.MStore;

import java.util.List;

public class StoreAdapter4 extends ArrayItemAdapter<MStore> {

    public StoreAdapter4(Context context, List<MStore> array) {
        super(context, array);
    }

    @Override
    public View createItemView(int position, View convertView, ViewGroup parent) {
        final MStore item = getItemAt(position);
        if (convertView == null) {
            convertView = StoreHolder6.create(getContext(), parent);
        }
        ((StoreHolder6) convertView.getTag()).bind(item);
        // Attached on every bind, so a recycled row sends the store it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends code 0 here, while TagAdapter2 and SingleChoiceAdapter send code 3 to the
                // same target.
                FrameworkInit.executor.send("FrgFxYuehuididian", 0, item);
            }
        });
        return convertView;
    }

}
