/*
 * Shows a single text line as a list row of view type 8001, using the view that MessageHolder
 * inflates.
 */
package com.daltetia.shoppingcar.adapter2;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.shoppingcar.viewholder.MessageHolder;

public class CouponTextItem extends AdapterItem<String> {
    public String text;

    public CouponTextItem() {
        viewType = 8001;
    }

    public CouponTextItem(String text) {
        viewType = 8001;
        this.text = text;
    }

    @Override
    public View createView(Context context, View convertView) {
        if (convertView == null) {
            convertView = MessageHolder.inflate(context, null);
        }

        // The holder is read from the view's tag, so the view must come from
        // MessageHolder.inflate. text is still null if the no-argument constructor was used and
        // nothing assigned it.
        MessageHolder holder = (MessageHolder) convertView.getTag();
        holder.setText(text);

        return convertView;
    }
}
