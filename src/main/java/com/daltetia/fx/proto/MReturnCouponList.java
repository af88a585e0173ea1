/*
 * Wraps a repeated list of MReturnCoupon messages at tag 1 as a Wire message. Both the public
 * constructor and build pass the list through immutableCopyOf, so the stored list cannot be
 * modified through the message. Equality and the cached hash depend only on that list.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MReturnCouponList extends Message {

    public static final List<MReturnCoupon> DEFAULT_LIST = immutableCopyOf(null);

    @ProtoField(tag = 1, label = REPEATED, messageType = MReturnCoupon.class)
    public List<MReturnCoupon> list = immutableCopyOf(null);

    public MReturnCouponList() {
    }

    private MReturnCouponList(Builder builder) {
        this(builder.list);
        setBuilder(builder);
    }

    public MReturnCouponList(List<MReturnCoupon> list) {
        // Copies into an unmodifiable list, so later changes to the caller's list do not reach
        // this message.
        this.list = immutableCopyOf(list);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MReturnCouponList)) return false;
        return equals(list, ((MReturnCouponList) obj).list);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // The hash is the list's own hashCode, or 1 when the list is null. Under the List contract
        // an empty list also hashes to 1.
        return result != 0 ? result : (hashCode = list != null ? list.hashCode() : 1);
    }

    public static final class Builder extends Message.Builder<MReturnCouponList> {

        private static final long serialVersionUID = 1L;

        public List<MReturnCoupon> list;

        public Builder() {
        }

        public Builder(MReturnCouponList message) {
            super(message);
            if (message == null) return;
            // copyOf gives the builder its own list, so it can be edited before build without
            // touching the source message.
            this.list = copyOf(message.list);
        }

        @Override
        public MReturnCouponList build() {
            return new MReturnCouponList(this);
        }
    }
}
