/*
 * Shows one MUserAddress as a row of view type 11 through ItemOrderAddressLayout, and passes the
 * layout a type value along with the address. The selected address starts equal to the shown
 * address and can be replaced later, while the shown address stays fixed. The position is stored
 * for callers to read back.
 */
package com.daltetia.shoppingcar.adapter2;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.shoppingcar.widget.ItemOrderAddressLayout;

public class OrderAddressItem extends AdapterItem<MUserAddress> {
    private MUserAddress address;
    private MUserAddress selectedAddress;
    private int type = 0;
    private int position;

    public OrderAddressItem(MUserAddress address, int type) {
        this.type = type;
        viewType = 11;
        this.address = address;
        // getSelectedAddress returns the constructor's address until setSelectedAddress replaces
        // it.
        setSelectedAddress(address);
        setData(address);

    }

    @Override
    public View createView(Context context, View convertView) {
        if (convertView == null) convertView = new ItemOrderAddressLayout(context);

        ItemOrderAddressLayout l = (ItemOrderAddressLayout) convertView;
        // bindAddress always receives the constructor's address. A later selection reaches the
        // layout only through this item.
        l.bindAddress(address, this, type);
        return convertView;
    }

    public MUserAddress getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(MUserAddress selectedAddress) {
        this.selectedAddress = selectedAddress;
    }

    public void setPosition(int position) {
        this.position = position;

    }

    public int getPosition() {
        return position;
    }
}
