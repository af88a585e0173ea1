/*
 * Wraps one MExpress option with a label and a selected flag, and draws it through the express
 * binding of ItemModeOfPayLayout, the same layout PayModeItem uses for payment types. Unlike the
 * other items here, its constructor sets no viewType.
 */
package com.daltetia.shoppingcar.adapter2;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MExpress;
import com.daltetia.shoppingcar.widget.ItemModeOfPayLayout;

public class ExpressModeItem extends AdapterItem<MExpress> {
    private MExpress express;
    private String label;
    /**
     * Starts false and changes only through setSelected. The layout receives this item along with
     * the express.
     */
    private boolean selected;

    public ExpressModeItem(MExpress express) {
        setData(express);
        this.express = express;
    }

    @Override
    public View createView(Context context, View convertView) {
        if (convertView == null) convertView = new ItemModeOfPayLayout(context);

        ItemModeOfPayLayout l = (ItemModeOfPayLayout) convertView;
        l.bindExpress(express, this);

        return convertView;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String text) {
        label = text;
    }

    public void setSelected(boolean b) {
        selected = b;
    }

    public boolean isSelected() {
        return selected;
    }
}
