/*
 * Protobuf wrapper that groups per-store MShoppingCart entries (repeated, tag 1) with an overall
 * total string (tag 2). Builder fields feed the field constructor through build(), and equals and
 * hashCode cover both fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MShoppingCartList extends Message {

    public static final List<MShoppingCart> DEFAULT_CART = immutableCopyOf(null);
    /**
     * 店铺详情
     */
    @ProtoField(tag = 1, label = Label.REPEATED, messageType = MShoppingCart.class)
    public List<MShoppingCart> cart = immutableCopyOf(null);
    /**
     * 总价
     */
    @ProtoField(tag = 2, type = Datatype.STRING)
    public String total;

    public MShoppingCartList() {
    }

    private MShoppingCartList(Builder builder) {
        this(builder.cart, builder.total);
        setBuilder(builder);
    }

    public MShoppingCartList(List<MShoppingCart> cart, String total) {
        // cart goes through immutableCopyOf while total is stored as given. The total is a
        // separate field and is not summed from the carts here.
        this.cart = immutableCopyOf(cart);
        this.total = total;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (!(obj instanceof MShoppingCartList))
            return false;
        MShoppingCartList o = (MShoppingCartList) obj;
        return equals(cart, o.cart) && equals(total, o.total);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            // A null cart starts the hash at 1, as does an empty list. For example, an empty cart
            // with total "a" gives 1*37+97 = 134, which is then cached.
            result = cart != null ? cart.hashCode() : 1;
            result = result * 37 + (total != null ? total.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MShoppingCartList> {
        private static final long serialVersionUID = 1L;
        public List<MShoppingCart> cart;
        public String total;

        public Builder() {
            super();
        }

        public Builder(MShoppingCartList message) {
            super(message);
            // A null source leaves both cart and total null in the builder.
            if (message == null)
                return;
            this.cart = copyOf(message.cart);
            this.total = message.total;
        }

        @Override
        public MShoppingCartList build() {
            return new MShoppingCartList(this);
        }
    }

}
