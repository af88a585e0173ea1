/*
 * Wraps a repeated list of MStoreUnionCouponDrawLog records as one Wire message, so the whole list
 * encodes under tag 1. Both constructors pass the list through immutableCopyOf. The Builder takes
 * the list back out with copyOf, so it can be changed before build() runs the private constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStoreUnionCouponDrawLogList extends Message {

    public static final List<MStoreUnionCouponDrawLog> DEFAULT_LIST = immutableCopyOf(null);
    @ProtoField(label = Message.Label.REPEATED, messageType = MStoreUnionCouponDrawLog.class, tag = 1)
    public List<MStoreUnionCouponDrawLog> list;

    public MStoreUnionCouponDrawLogList() {
        // Starts from the same value DEFAULT_LIST holds, so a fresh instance does not begin with a
        // null list.
        this.list = immutableCopyOf(null);
    }

    public MStoreUnionCouponDrawLogList(List<MStoreUnionCouponDrawLog> list) {
        this.list = immutableCopyOf(list);
    }

    private MStoreUnionCouponDrawLogList(Builder builder) {
        this(builder.list);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof MStoreUnionCouponDrawLogList) {
            return equals(this.list, ((MStoreUnionCouponDrawLogList) obj).list);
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
        List<MStoreUnionCouponDrawLog> list = this.list;
        if (list != null) {
            result = list.hashCode();
        } else {
            // Only reached when list is null; 1 is also what List.hashCode returns for an empty
            // list, so null and empty hash the same.
            result = 1;
        }
        this.hashCode = result;
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreUnionCouponDrawLogList> {

        private static final long serialVersionUID = 1;
        public List<MStoreUnionCouponDrawLog> list;

        public Builder() {
        }

        public Builder(MStoreUnionCouponDrawLogList mStoreUnionCouponDrawLogList) {
            super(mStoreUnionCouponDrawLogList);
            if (mStoreUnionCouponDrawLogList != null) {
                // copyOf gives the builder a list it can change; a null source leaves the
                // builder's list null.
                this.list = MStoreUnionCouponDrawLogList.copyOf(mStoreUnionCouponDrawLogList.list);
            }
        }

        @Override
        public MStoreUnionCouponDrawLogList build() {
            return new MStoreUnionCouponDrawLogList(this);
        }
    }

}
