/*
 * Holds one price record keyed by storeId as a Wire protobuf message, with price, time and
 * fullPrice as strings and state as a 32-bit integer. Price values are kept as text and are never
 * parsed or compared numerically. Records are built directly or through the Builder, whose build()
 * routes the fields through the five-argument constructor and then passes the builder to the base
 * Message. equals() and the cached hashCode() cover all five fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreWuliuPrice extends Message {

    /**
     * Zero default for state; no constructor applies it, so an unset state stays null.
     */
    public static final Integer DEFAULT_STATE = 0;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String storeId;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String price;
    @ProtoField(tag = 3, type = Message.Datatype.INT32)
    public Integer state;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String time;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String fullPrice;

    public MStoreWuliuPrice() {

    }

    /**
     * The private Builder constructor passes arguments in this order; price, time and fullPrice
     * are all strings, so a reorder here that is not matched there would swap them silently.
     */
    public MStoreWuliuPrice(String storeId, String price, Integer state, String time, String fullPrice) {
        this.storeId = storeId;
        this.price = price;
        this.state = state;
        this.time = time;
        this.fullPrice = fullPrice;
    }

    private MStoreWuliuPrice(Builder builder) {
        this(builder.storeId, builder.price, builder.state, builder.time, builder.fullPrice);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MStoreWuliuPrice)) {
            return false;
        }
        MStoreWuliuPrice mStoreWuliuPrice = (MStoreWuliuPrice) obj;
        return equals(this.storeId, mStoreWuliuPrice.storeId) && equals(this.price, mStoreWuliuPrice.price) && equals(this.state, mStoreWuliuPrice.state) && equals(this.time, mStoreWuliuPrice.time) && equals(this.fullPrice, mStoreWuliuPrice.fullPrice);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int fullPriceHash = 0;
        // With only state = 2 set: (0·37+0)·37+2 = 2, then 2·37 = 74, then (74+0)·37 = 2738, and a
        // null fullPrice adds 0.
        hashCode = (((((((this.storeId != null ? this.storeId.hashCode() : 0) * 37) + (this.price != null ? this.price.hashCode() : 0)) * 37) + (this.state != null ? this.state.hashCode() : 0)) * 37) + (this.time != null ? this.time.hashCode() : 0)) * 37;
        if (this.fullPrice != null) {
            fullPriceHash = this.fullPrice.hashCode();
        }
        hashCode += fullPriceHash;
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MStoreWuliuPrice> {

        private static final long serialVersionUID = 1;
        public String storeId;
        public String price;
        public Integer state;
        public String time;
        public String fullPrice;

        public Builder() {
        }

        /**
         * A null source leaves all five builder fields null.
         */
        public Builder(MStoreWuliuPrice mStoreWuliuPrice) {
            super(mStoreWuliuPrice);
            if (mStoreWuliuPrice != null) {
                this.storeId = mStoreWuliuPrice.storeId;
                this.price = mStoreWuliuPrice.price;
                this.state = mStoreWuliuPrice.state;
                this.time = mStoreWuliuPrice.time;
                this.fullPrice = mStoreWuliuPrice.fullPrice;
            }
        }

        @Override
        public MStoreWuliuPrice build() {
            return new MStoreWuliuPrice(this);
        }
    }

}
