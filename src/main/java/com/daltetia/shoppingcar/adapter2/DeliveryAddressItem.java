/*
 * Wraps one MUserAddress as a list row of view type 1 and binds it into ItemDeliveryAddressLayout.
 * Each item also carries a level and a child list that starts empty; both are filled in from
 * outside.
 */
package com.daltetia.shoppingcar.adapter2;

import android.content.Context;
import android.view.View;

import com.mdx.framework.adapter.AdapterItem;
import com.daltetia.common.proto.MUserAddress;
import com.daltetia.shoppingcar.widget.ItemDeliveryAddressLayout;

import java.util.ArrayList;
import java.util.List;

public class DeliveryAddressItem extends AdapterItem<MUserAddress> {
    private int position;
    private MUserAddress address;
    /**
     * getChildren returns this same list rather than a copy, so callers add children by changing
     * it directly.
     */
    private List<DeliveryAddressItem> children = new ArrayList<DeliveryAddressItem>();
    private int level;

    public DeliveryAddressItem(MUserAddress address, int position) {
        viewType = 1;
        this.address = address;
        this.position = position;
        setData(address);
    }

    @Override
    public View createView(Context context, View convertView) {
        // The cast is unchecked, so a reused view must be an ItemDeliveryAddressLayout.
        if (convertView == null) convertView = new ItemDeliveryAddressLayout(context);
        ItemDeliveryAddressLayout l = (ItemDeliveryAddressLayout) convertView;
        l.bindData(address, this);
        return convertView;
    }

    public List<DeliveryAddressItem> getChildren() {
        return children;
    }

    public void setLevel(int i) {
        level = i;
    }
}
