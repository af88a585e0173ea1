/*
 * Shows one selectable text in a ChargeAmountHolder row. The constructor keeps the text both as a
 * field and as item data.
 */
package com.app.taoxin.adapter2;

import android.content.Context;
import android.view.View;

import com.app.taoxin.item.ChargeAmountHolder;
import com.mdx.framework.adapter.AdapterItem;

public class StringSelectAdapter extends AdapterItem<String> {

    public String text;
    /**
     * The selected state lives in this adapter item, not in the view, so it stays with the entry
     * when its row view is reused for another item.
     */
    private boolean selected;

    public StringSelectAdapter(String text) {
        this.viewType = 8048;
        this.text = text;
        setData(text);
    }

    @Override
    public View createView(Context context, View view) {
        if (view == null) {
            view = ChargeAmountHolder.create(context, null);
        }
        ChargeAmountHolder holder = (ChargeAmountHolder) view.getTag();
        // The holder receives this adapter so it can call setSelected and isSelected itself.
        holder.bind(StringSelectAdapter.this, text);
        return view;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
