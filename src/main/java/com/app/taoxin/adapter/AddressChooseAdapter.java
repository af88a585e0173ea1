/*
 * Lists cart items as address rows. getView inflates item_address_choose and shows the item's
 * address, and a tap hands the item, with message code 0, to the first FormListener registered as
 * FraAddressChoose.
 */
package com.app.taoxin.adapter;


import com.mdx.framework.FrameworkInit;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.taoxin.R;
import com.mdx.framework.adapter.ArrayItemAdapter;
import com.mdx.framework.util.handler.FormListener;
import com.daltetia.shoppingcar.model.CartItemInfo;

import java.util.List;

public class AddressChooseAdapter extends ArrayItemAdapter<CartItemInfo> {
    /**
     * Overwritten on every getView call, so it only refers to the text view of the row bound last.
     */
    private TextView addressText;

    public AddressChooseAdapter(Context context, List<CartItemInfo> items) {
        super(context, items);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_address_choose, null);
        }
        addressText = (TextView) convertView.findViewById(R.id.tv_address_choose_address);
        addressText.setText(getItemAt(position).getAddress());
        // Only position is captured, so the item is fetched again at tap time; if the list changed
        // after binding, the item now at that position is sent.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FormListener formListener = FrameworkInit.executor.getHandlers("FraAddressChoose").get(0);
                formListener.onMessage(0, getItemAt(position));
            }
        });
        return convertView;
    }
}
