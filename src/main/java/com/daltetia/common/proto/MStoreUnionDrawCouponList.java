/*
 * Bundles a repeated list of MStoreUnionDrawCoupon records with three summary values into one Wire
 * message: totalPrice as a string, and unNum and num as integers. The list passes through
 * immutableCopyOf on construction and through copyOf when a Builder is seeded, while the three
 * summary values are assigned as they are. Equality and the cached hash cover the list and all
 * three summary values.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStoreUnionDrawCouponList extends Message {

    public static final List<MStoreUnionDrawCoupon> DEFAULT_LIST = immutableCopyOf(null);
    /**
     * Zero defaults for unNum and num; no constructor applies them, so unset values stay null.
     */
    public static final Integer DEFAULT_UNNUM = 0;
    public static final Integer DEFAULT_NUM = 0;
    @ProtoField(label = Message.Label.REPEATED, messageType = MStoreUnionDrawCoupon.class, tag = 1)
    public List<MStoreUnionDrawCoupon> list;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String totalPrice;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer unNum;
    @ProtoField(tag = 4, type = Message.Datatype.INT32)
    public Integer num;

    public MStoreUnionDrawCouponList() {
        // Only list is initialised; totalPrice, unNum and num start null.
        this.list = immutableCopyOf(null);
    }

    /**
     * The three summary values are stored as given, with no check against the contents of list.
     */
    public MStoreUnionDrawCouponList(List<MStoreUnionDrawCoupon> list, String totalPrice, Integer unNum, Integer num) {
        this.list = immutableCopyOf(list);
        this.totalPrice = totalPrice;
        this.unNum = unNum;
        this.num = num;
    }

    private MStoreUnionDrawCouponList(Builder builder) {
        this(builder.list, builder.totalPrice, builder.unNum, builder.num);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MStoreUnionDrawCouponList)) {
            return false;
        }
        MStoreUnionDrawCouponList mStoreUnionDrawCouponList = (MStoreUnionDrawCouponList) obj;
        return equals(this.list, mStoreUnionDrawCouponList.list) && equals(this.totalPrice, mStoreUnionDrawCouponList.totalPrice) && equals(this.unNum, mStoreUnionDrawCouponList.unNum) && equals(this.num, mStoreUnionDrawCouponList.num);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int unNumHash;
        List<MStoreUnionDrawCoupon> list = this.list;
        // A null list contributes 1, the same as an empty list, and is multiplied by 37 before
        // totalPrice is added, then by 37 again.
        int partial = (((list != null ? list.hashCode() : 1) * 37) + (this.totalPrice != null ? this.totalPrice.hashCode() : 0)) * 37;
        if (this.unNum != null) {
            unNumHash = this.unNum.hashCode();
        } else {
            unNumHash = 0;
        }
        // Example: with an empty list and the other fields null, the partial value is (1·37+0)·37
        // = 1369, and then (1369+0)·37+0 = 50653.
        hashCode = ((partial + unNumHash) * 37) + (this.num != null ? this.num.hashCode() : 0);
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MStoreUnionDrawCouponList> {

        private static final long serialVersionUID = 1;
        public List<MStoreUnionDrawCoupon> list;
        public String totalPrice;
        public Integer unNum;
        public Integer num;

        public Builder() {
        }

        public Builder(MStoreUnionDrawCouponList mStoreUnionDrawCouponList) {
            super(mStoreUnionDrawCouponList);
            if (mStoreUnionDrawCouponList != null) {
                // copyOf gives the builder its own list to edit; the scalar fields are plain
                // assignments.
                this.list = MStoreUnionDrawCouponList.copyOf(mStoreUnionDrawCouponList.list);
                this.totalPrice = mStoreUnionDrawCouponList.totalPrice;
                this.unNum = mStoreUnionDrawCouponList.unNum;
                this.num = mStoreUnionDrawCouponList.num;
            }
        }

        @Override
        public MStoreUnionDrawCouponList build() {
            return new MStoreUnionDrawCouponList(this);
        }
    }

}
