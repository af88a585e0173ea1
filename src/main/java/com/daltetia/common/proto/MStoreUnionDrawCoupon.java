/*
 * Holds one drawn-coupon record as a Wire protobuf message with eight fields: id, account, code,
 * img, time and fid as strings, and state and type as 32-bit integers. Records are made with the
 * eight-argument constructor or via the Builder, whose build() feeds every field through that
 * constructor and then passes the builder to the base Message. equals() and hashCode() cover all
 * eight fields, and the hash is kept in the base class field after the first call.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreUnionDrawCoupon extends Message {

    /**
     * Zero defaults for state and type; no constructor assigns them, so an unset state or type
     * stays null.
     */
    public static final Integer DEFAULT_STATE = 0;
    public static final Integer DEFAULT_TYPE = 0;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String account;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String code;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String img;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String time;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public Integer state;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String fid;
    @ProtoField(tag = 8, type = Message.Datatype.INT32)
    public Integer type;

    public MStoreUnionDrawCoupon() {

    }

    /**
     * The private Builder constructor passes its fields in this exact order, so changing the
     * parameter order here means changing that call too, since the six strings would otherwise
     * swap silently.
     */
    public MStoreUnionDrawCoupon(String id, String account, String code, String img, String time, Integer state, String fid, Integer type) {
        this.id = id;
        this.account = account;
        this.code = code;
        this.img = img;
        this.time = time;
        this.state = state;
        this.fid = fid;
        this.type = type;
    }

    private MStoreUnionDrawCoupon(Builder builder) {
        this(builder.id, builder.account, builder.code, builder.img, builder.time, builder.state, builder.fid, builder.type);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MStoreUnionDrawCoupon)) {
            return false;
        }
        MStoreUnionDrawCoupon mStoreUnionDrawCoupon = (MStoreUnionDrawCoupon) obj;
        // Null-safe comparison of all eight fields in order, stopping at the first mismatch; a
        // null state and a state of 0 count as different.
        return equals(this.id, mStoreUnionDrawCoupon.id) && equals(this.account, mStoreUnionDrawCoupon.account) && equals(this.code, mStoreUnionDrawCoupon.code) && equals(this.img, mStoreUnionDrawCoupon.img) && equals(this.time, mStoreUnionDrawCoupon.time) && equals(this.state, mStoreUnionDrawCoupon.state) && equals(this.fid, mStoreUnionDrawCoupon.fid) && equals(this.type, mStoreUnionDrawCoupon.type);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        // Zero doubles as the not-yet-computed marker, so a record whose hash works out to 0 is
        // recomputed on every call.
        if (hashCode != 0) {
            return hashCode;
        }
        int typeHash = 0;
        // Seven fields are folded in with a multiply by 37 each before type is added. With only
        // state = 1 set, that 1 is multiplied by 37 twice, giving 1369; with only type = 1 the
        // result is 1.
        hashCode = (((((((((((((this.id != null ? this.id.hashCode() : 0) * 37) + (this.account != null ? this.account.hashCode() : 0)) * 37) + (this.code != null ? this.code.hashCode() : 0)) * 37) + (this.img != null ? this.img.hashCode() : 0)) * 37) + (this.time != null ? this.time.hashCode() : 0)) * 37) + (this.state != null ? this.state.hashCode() : 0)) * 37) + (this.fid != null ? this.fid.hashCode() : 0)) * 37;
        if (this.type != null) {
            typeHash = this.type.hashCode();
        }
        hashCode += typeHash;
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MStoreUnionDrawCoupon> {

        private static final long serialVersionUID = 1;
        public String id;
        public String account;
        public String code;
        public String img;
        public String time;
        public Integer state;
        public String fid;
        public Integer type;

        public Builder() {
        }

        /**
         * Accepts a null source, which leaves all eight builder fields null.
         */
        public Builder(MStoreUnionDrawCoupon mStoreUnionDrawCoupon) {
            super(mStoreUnionDrawCoupon);
            if (mStoreUnionDrawCoupon != null) {
                this.id = mStoreUnionDrawCoupon.id;
                this.account = mStoreUnionDrawCoupon.account;
                this.code = mStoreUnionDrawCoupon.code;
                this.img = mStoreUnionDrawCoupon.img;
                this.time = mStoreUnionDrawCoupon.time;
                this.state = mStoreUnionDrawCoupon.state;
                this.fid = mStoreUnionDrawCoupon.fid;
                this.type = mStoreUnionDrawCoupon.type;
            }
        }

        @Override
        public MStoreUnionDrawCoupon build() {
            return new MStoreUnionDrawCoupon(this);
        }
    }

}
