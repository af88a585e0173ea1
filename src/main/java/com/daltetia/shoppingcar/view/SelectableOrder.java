/*
 * Wraps an order summary with a selection flag that starts false. When an order is set,
 * serializing this object needs that order to be Serializable too, or writeObject throws
 * NotSerializableException.
 */
package com.daltetia.shoppingcar.view;

import com.daltetia.common.proto.MOrderMini;

import java.io.Serializable;

public class SelectableOrder implements Serializable {
    private MOrderMini order;
    private boolean selected = false;

    public MOrderMini getOrder() {
        return order;
    }

    public void setOrder(MOrderMini order) {
        this.order = order;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }
}
