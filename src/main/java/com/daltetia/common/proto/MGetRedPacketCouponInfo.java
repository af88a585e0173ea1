/*
 * Holds one coupon record as a Wire message of ten optional fields, tags 1 to 10: seven strings
 * and three Integer values (full, value, type). All construction goes through the ten-argument
 * constructor, either directly or from Builder via the private constructor. Builder's copy
 * constructor reads a message back into editable fields. equals and hashCode cover the same ten
 * fields in tag order, which keeps them consistent.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MGetRedPacketCouponInfo extends Message {

    /**
     * Zero defaults for full, value and type. No constructor assigns them, so an unset field reads
     * as null.
     */
    public static final Integer DEFAULT_FULL = Integer.valueOf(0);
    public static final Integer DEFAULT_VALUE = Integer.valueOf(0);
    public static final Integer DEFAULT_TYPE = Integer.valueOf(0);

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String couponId;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String info;

    @ProtoField(tag = 3, type = Datatype.INT32)
    public Integer full;

    @ProtoField(tag = 4, type = Datatype.INT32)
    public Integer value;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public String img;

    @ProtoField(tag = 6, type = Datatype.STRING)
    public String storeName;

    @ProtoField(tag = 7, type = Datatype.STRING)
    public String beginTime;

    @ProtoField(tag = 8, type = Datatype.STRING)
    public String endTime;

    @ProtoField(tag = 9, type = Datatype.INT32)
    public Integer type;

    @ProtoField(tag = 10, type = Datatype.STRING)
    public String storeImg;

    public MGetRedPacketCouponInfo() {
    }

    /**
     * Argument order must match the public constructor's parameter order exactly. Several
     * neighbours share a type, so a swap such as beginTime with endTime would still compile.
     */
    private MGetRedPacketCouponInfo(Builder builder) {
        this(builder.couponId, builder.info, builder.full, builder.value, builder.img, builder.storeName, builder.beginTime, builder.endTime, builder.type, builder.storeImg);
        setBuilder(builder);
    }

    /**
     * beginTime and endTime are kept as plain strings, with no parsing and no ordering check
     * between them.
     */
    public MGetRedPacketCouponInfo(String couponId, String info, Integer full, Integer value, String img, String storeName, String beginTime, String endTime, Integer type, String storeImg) {
        this.couponId = couponId;
        this.info = info;
        this.full = full;
        this.value = value;
        this.img = img;
        this.storeName = storeName;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.type = type;
        this.storeImg = storeImg;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MGetRedPacketCouponInfo)) {
            return false;
        }
        MGetRedPacketCouponInfo o = (MGetRedPacketCouponInfo) obj;
        // Compares field by field with Message's null-tolerant equals, so a null field equals only
        // another null field.
        if (equals(this.couponId, o.couponId) && equals(this.info, o.info) && equals(this.full, o.full) && equals(this.value, o.value) && equals(this.img, o.img) && equals(this.storeName, o.storeName) && equals(this.beginTime, o.beginTime) && equals(this.endTime, o.endTime) && equals(this.type, o.type) && equals(this.storeImg, o.storeImg)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Reads the cached hash; when it is 0, the ten-field fold below runs and stores its
        // result.
        int result = this.hashCode;
        if (result == 0) {
            // Each step multiplies by 37 and adds the next field's hash, with nulls as 0. With
            // only type set to Integer 1, the result is 1*37 = 37, since storeImg, folded after
            // type, adds 0.
            result = this.couponId != null ? this.couponId.hashCode() : 0;
            result = result * 37 + (this.info != null ? this.info.hashCode() : 0);
            result = result * 37 + (this.full != null ? this.full.hashCode() : 0);
            result = result * 37 + (this.value != null ? this.value.hashCode() : 0);
            result = result * 37 + (this.img != null ? this.img.hashCode() : 0);
            result = result * 37 + (this.storeName != null ? this.storeName.hashCode() : 0);
            result = result * 37 + (this.beginTime != null ? this.beginTime.hashCode() : 0);
            result = result * 37 + (this.endTime != null ? this.endTime.hashCode() : 0);
            result = result * 37 + (this.type != null ? this.type.hashCode() : 0);
            result = result * 37 + (this.storeImg != null ? this.storeImg.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

    /**
     * Builder fields are listed alphabetically rather than by tag. build() makes no required-field
     * check, as every field is optional.
     */
    public static final class Builder extends com.squareup.wire.Message.Builder<MGetRedPacketCouponInfo> {
        private static final long serialVersionUID = 1;
        public String beginTime;
        public String couponId;
        public String endTime;
        public Integer full;
        public String img;
        public String info;
        public String storeImg;
        public String storeName;
        public Integer type;
        public Integer value;

        public Builder() {
        }

        /**
         * Copies all ten fields; a null message leaves them null.
         */
        public Builder(MGetRedPacketCouponInfo message) {
            super(message);
            if (message != null) {
                this.couponId = message.couponId;
                this.info = message.info;
                this.full = message.full;
                this.value = message.value;
                this.img = message.img;
                this.storeName = message.storeName;
                this.beginTime = message.beginTime;
                this.endTime = message.endTime;
                this.type = message.type;
                this.storeImg = message.storeImg;
            }
        }

        @Override
        public MGetRedPacketCouponInfo build() {
            return new MGetRedPacketCouponInfo(this);
        }
    }

}
