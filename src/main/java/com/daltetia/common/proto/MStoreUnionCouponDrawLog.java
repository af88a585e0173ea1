/*
 * Holds one draw-log record as a Wire protobuf message with five fields: id, code, time and price
 * as strings, and state as a 32-bit integer. A record is made either through the public
 * constructors or through the nested Builder, whose build() runs the private constructor, which
 * copies the builder's fields and then hands the builder to the base Message. Equality and hashing
 * both cover all five fields in declaration order. The hash is stored in the base class's hashCode
 * field after its first computation.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreUnionCouponDrawLog extends Message {

    /**
     * Zero default for state, but no constructor here assigns it, so an unset state stays null
     * rather than 0.
     */
    public static final Integer DEFAULT_STATE = 0;
    /**
     * Tags 1 to 5 fix the encoded layout, so renumbering one would make earlier encoded data
     * decode into a different field.
     */
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String code;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String time;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String price;
    @ProtoField(tag = 5, type = Message.Datatype.INT32)
    public Integer state;

    public MStoreUnionCouponDrawLog() {

    }

    public MStoreUnionCouponDrawLog(String id, String code, String time, String price, Integer state) {
        this.id = id;
        this.code = code;
        this.time = time;
        this.price = price;
        this.state = state;
    }

    private MStoreUnionCouponDrawLog(Builder builder) {
        this(builder.id, builder.code, builder.time, builder.price, builder.state);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MStoreUnionCouponDrawLog)) {
            return false;
        }
        MStoreUnionCouponDrawLog mStoreUnionCouponDrawLog = (MStoreUnionCouponDrawLog) obj;
        // Each field goes through the base class's null-safe equals helper, stopping at the first
        // mismatch, so two records whose fields are all null compare equal.
        return equals(this.id, mStoreUnionCouponDrawLog.id) && equals(this.code, mStoreUnionCouponDrawLog.code) && equals(this.time, mStoreUnionCouponDrawLog.time) && equals(this.price, mStoreUnionCouponDrawLog.price) && equals(this.state, mStoreUnionCouponDrawLog.state);
    }

    @Override
    public int hashCode() {
        // A stored 0 means not yet computed, so a record that hashes to 0, such as one with every
        // field null, is recomputed on each call.
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int stateHash = 0;
        // Each field's hash, or 0 for null, is folded in after multiplying the running value by
        // 37; with only state = 1 set, every earlier term is 0 and the result is 1.
        hashCode = (((((((this.id != null ? this.id.hashCode() : 0) * 37) + (this.code != null ? this.code.hashCode() : 0)) * 37) + (this.time != null ? this.time.hashCode() : 0)) * 37) + (this.price != null ? this.price.hashCode() : 0)) * 37;
        if (this.state != null) {
            stateHash = this.state.hashCode();
        }
        hashCode += stateHash;
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MStoreUnionCouponDrawLog> {

        private static final long serialVersionUID = 1;
        public String id;
        public String code;
        public String time;
        public String price;
        public Integer state;

        public Builder() {
        }

        /**
         * A null source is accepted and leaves every builder field null, the same as the no-arg
         * Builder.
         */
        public Builder(MStoreUnionCouponDrawLog mStoreUnionCouponDrawLog) {
            super(mStoreUnionCouponDrawLog);
            if (mStoreUnionCouponDrawLog != null) {
                this.id = mStoreUnionCouponDrawLog.id;
                this.code = mStoreUnionCouponDrawLog.code;
                this.time = mStoreUnionCouponDrawLog.time;
                this.price = mStoreUnionCouponDrawLog.price;
                this.state = mStoreUnionCouponDrawLog.state;
            }
        }

        @Override
        public MStoreUnionCouponDrawLog build() {
            return new MStoreUnionCouponDrawLog(this);
        }
    }

}
