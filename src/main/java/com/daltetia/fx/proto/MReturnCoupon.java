/*
 * Holds one coupon record as a Wire protobuf message with seven optional fields at tags 1 to 7:
 * six strings and one int32. A caller fills the public fields of the nested Builder, or copies an
 * existing message into one, and then calls build. build runs the private constructor, which
 * stores the values through the public all-fields constructor. equals compares all seven fields
 * null-safely, and hashCode folds them into a value cached in the Message base field hashCode.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.INT32;
import static com.squareup.wire.Message.Datatype.STRING;

public final class MReturnCoupon extends Message {

    /**
     * Zero default for the int32 received field. The constructors never substitute it, so received
     * stays null until a value is assigned.
     */
    public static final Integer DEFAULT_RECEIVED = Integer.valueOf(0);

    @ProtoField(tag = 1, type = STRING)
    public String price;
    @ProtoField(tag = 2, type = INT32)
    public Integer received;
    @ProtoField(tag = 3, type = STRING)
    public String listInfo;
    @ProtoField(tag = 4, type = STRING)
    public String beginTime;
    @ProtoField(tag = 5, type = STRING)
    public String endTime;
    @ProtoField(tag = 6, type = STRING)
    public String goodsImg;
    @ProtoField(tag = 7, type = STRING)
    public String id;

    public MReturnCoupon() {
    }

    private MReturnCoupon(Builder builder) {
        // The fields are set first through the public constructor, and only then does setBuilder
        // hand the builder to the Message base.
        this(builder.price, builder.received, builder.listInfo, builder.beginTime, builder.endTime, builder.goodsImg, builder.id);
        setBuilder(builder);
    }

    public MReturnCoupon(String price, Integer received, String listInfo, String beginTime, String endTime, String goodsImg, String id) {
        this.price = price;
        this.received = received;
        this.listInfo = listInfo;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.goodsImg = goodsImg;
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MReturnCoupon)) return false;
        MReturnCoupon o = (MReturnCoupon) obj;
        // The two-argument equals from Message treats two nulls as equal, so two messages with
        // every field null are equal.
        return equals(price, o.price)
                && equals(received, o.received)
                && equals(listInfo, o.listInfo)
                && equals(beginTime, o.beginTime)
                && equals(endTime, o.endTime)
                && equals(goodsImg, o.goodsImg)
                && equals(id, o.id);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        // Zero means no hash is cached yet, so a message whose real hash is zero is recomputed on
        // every call. Fields must not change after the first call, because the cached value is
        // never refreshed. Example: with only received set to 5, the steps give 0, then 5, then 5
        // multiplied by 37 five more times, which is 346719785.
        if (result == 0) {
            result = price != null ? price.hashCode() : 0;
            result = result * 37 + (received != null ? received.hashCode() : 0);
            result = result * 37 + (listInfo != null ? listInfo.hashCode() : 0);
            result = result * 37 + (beginTime != null ? beginTime.hashCode() : 0);
            result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
            result = result * 37 + (goodsImg != null ? goodsImg.hashCode() : 0);
            result = result * 37 + (id != null ? id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * The Builder has no setter methods. Callers assign its public fields directly, and build
     * performs no checks, so any field may be left null.
     */
    public static final class Builder extends Message.Builder<MReturnCoupon> {

        private static final long serialVersionUID = 1L;

        public String price;
        public Integer received;
        public String listInfo;
        public String beginTime;
        public String endTime;
        public String goodsImg;
        public String id;

        public Builder() {
        }

        public Builder(MReturnCoupon message) {
            super(message);
            // A null message leaves every builder field null, the same as the no-argument
            // constructor.
            if (message == null) return;
            this.price = message.price;
            this.received = message.received;
            this.listInfo = message.listInfo;
            this.beginTime = message.beginTime;
            this.endTime = message.endTime;
            this.goodsImg = message.goodsImg;
            this.id = message.id;
        }

        @Override
        public MReturnCoupon build() {
            return new MReturnCoupon(this);
        }
    }
}
