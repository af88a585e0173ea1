/*
 * List item that draws the header row above the visitor list.
 */
package com.daltetia.social.yuehui.item;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.social.yuehui.R;

public class VisitorHeaderItem extends AdapterItem<String> {

    public VisitorHeaderItem(){
        // 8008 sets this header apart from VisitorItem's 8007 when the list adapter tells view
        // types apart.
        viewType  = 8008;
    }

    @Override
    public View createView(Context context, View convertView) {
        TextView view = new TextView(context);
        view.setTextColor(context.getResources().getColor(R.color.E4));
        view.setPadding(30, 10, 0, 10);
        view.setTextSize(14);
        view.setText("最近看过的人");
        return view;
    }
}
