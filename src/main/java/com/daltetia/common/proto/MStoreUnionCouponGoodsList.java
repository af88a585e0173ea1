/*
 * Wraps a repeated list of MStoreUnionCouponGoods entries as one Wire message, so the whole list
 * encodes under tag 1. Both constructors route the list through immutableCopyOf. The Builder pulls
 * the list out with copyOf so it can be edited before build() goes through the private
 * constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStoreUnionCouponGoodsList extends Message {

    public static final List<MStoreUnionCouponGoods> DEFAULT_LIST = immutableCopyOf(null);
    @ProtoField(label = Message.Label.REPEATED, messageType = MStoreUnionCouponGoods.class, tag = 1)
    public List<MStoreUnionCouponGoods> list;

    public MStoreUnionCouponGoodsList() {
        // Uses the same value as DEFAULT_LIST, so a new instance has that default instead of a
        // null list.
        this.list = immutableCopyOf(null);
    }

    public MStoreUnionCouponGoodsList(List<MStoreUnionCouponGoods> list) {
        this.list = immutableCopyOf(list);
    }

    private MStoreUnionCouponGoodsList(Builder builder) {
        this(builder.list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MStoreUnionCouponGoodsList) {
            return equals(this.list, ((MStoreUnionCouponGoodsList) obj).list);
        }
        return false;
    }

    @Override
    public int hashCode() {
        int cached = this.hashCode;
        if (cached != 0) {
            return cached;
        }
        int result;
        List<MStoreUnionCouponGoods> list = this.list;
        if (list != null) {
            result = list.hashCode();
        } else {
            // Only for a null list; an empty list also hashes to 1 under List.hashCode, so the two
            // cases are indistinguishable by hash.
            result = 1;
        }
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreUnionCouponGoodsList> {

        private static final long serialVersionUID = 1;
        public List<MStoreUnionCouponGoods> list;

        public Builder() {
        }

        public Builder(MStoreUnionCouponGoodsList mStoreUnionCouponGoodsList) {
            super(mStoreUnionCouponGoodsList);
            if (mStoreUnionCouponGoodsList != null) {
                // copyOf hands the builder a list it may change; if the source list is null the
                // builder's list stays null.
                this.list = MStoreUnionCouponGoodsList.copyOf(mStoreUnionCouponGoodsList.list);
            }
        }

        @Override
        public MStoreUnionCouponGoodsList build() {
            return new MStoreUnionCouponGoodsList(this);
        }
    }

}
