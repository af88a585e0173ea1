/*
 * Represents one payment choice, keyed by an integer mode, as a row of view type 6002, drawn by
 * the pay-type binding of ItemModeOfPayLayout. The mode is fixed by the constructor. Callers set
 * label, type and selected afterwards, and the layout receives this item along with the mode.
 */
package com.daltetia.shoppingcar.adapter2;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.shoppingcar.widget.ItemModeOfPayLayout;

public class PayModeItem extends AdapterItem<Integer> {
    /**
     * type is separate from mode. mode comes from the constructor and goes to the layout, while
     * type is only stored and read back through setType and getType.
     */
    private int type;
    private String label;
    private boolean selected = false; // 默认是未选中的状态
    private int mode;

    /**
     * Assigning the Integer to an int unboxes it, so a null argument throws NullPointerException
     * here.
     */
    public PayModeItem(Integer integer) {
        mode = integer;
        viewType = 6002;
        setData(integer);
    }

    @Override
    public View createView(Context context, View convertView) {
        if (convertView == null) convertView = new ItemModeOfPayLayout(context);

        ItemModeOfPayLayout l = (ItemModeOfPayLayout) convertView;
        l.bindPayType(mode, this);
        return convertView;
    }

    public String getLabel() {
        return label;
    }

    public void setType(int v) {
        type = v;
    }

    public void setLabel(String text) {
        label = text;
    }

    public void setSelected(boolean b) {
        selected = b;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

}
