/*
 * Carries six optional fields as a Wire protobuf message: five strings and the INT32 isOpen.
 * Builder collects values, and build() routes them through the private constructor to the public
 * one and then to setBuilder. equals and hashCode cover the same six fields in tag order, and
 * hashCode caches its result in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreCard extends Message {

    /**
     * Default for isOpen, which the constructors never apply. An unset isOpen is therefore null,
     * and unboxing it to int throws NullPointerException.
     */
    public static final Integer DEFAULT_ISOPEN = 0;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public String id;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public String storeName;

    @ProtoField(tag = 3, type = Datatype.STRING)
    public String storeImg;

    /**
     * amount travels as a STRING, so any numeric use needs parsing by the caller.
     */
    @ProtoField(tag = 4, type = Datatype.STRING)
    public String amount;

    @ProtoField(tag = 5, type = Datatype.STRING)
    public String remark;

    @ProtoField(tag = 6, type = Datatype.INT32)
    public Integer isOpen;

    public MStoreCard() {
    }

    /**
     * setBuilder runs only after all six declared fields have been assigned through the public
     * constructor.
     */
    private MStoreCard(Builder builder) {
        this(builder.id, builder.storeName, builder.storeImg, builder.amount, builder.remark, builder.isOpen);
        setBuilder(builder);
    }

    public MStoreCard(String id, String storeName, String storeImg, String amount, String remark, Integer isOpen) {
        this.id = id;
        this.storeName = storeName;
        this.storeImg = storeImg;
        this.amount = amount;
        this.remark = remark;
        this.isOpen = isOpen;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof MStoreCard)) return false;
        MStoreCard other = (MStoreCard) o;
        return equals(id, other.id)
                && equals(storeName, other.storeName)
                && equals(storeImg, other.storeImg)
                && equals(amount, other.amount)
                && equals(remark, other.remark)
                && equals(isOpen, other.isOpen);
    }

    /**
     * Folds the six fields with factor 37, with each null adding 0. If every field is null the
     * result is 0, which the cache treats as not computed, so it is recomputed on each call.
     */
    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = (id != null ? id.hashCode() : 0);
            result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
            result = result * 37 + (storeImg != null ? storeImg.hashCode() : 0);
            result = result * 37 + (amount != null ? amount.hashCode() : 0);
            result = result * 37 + (remark != null ? remark.hashCode() : 0);
            result = result * 37 + (isOpen != null ? isOpen.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreCard> {

        private static final long serialVersionUID = 1L;

        public String id;

        public String storeName;

        public String storeImg;

        public String amount;

        public String remark;

        public Integer isOpen;

        public Builder() {
        }

        /**
         * super(message) runs before the null check. With a null message, every builder field
         * stays null.
         */
        public Builder(MStoreCard message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.storeName = message.storeName;
            this.storeImg = message.storeImg;
            this.amount = message.amount;
            this.remark = message.remark;
            this.isOpen = message.isOpen;
        }

        @Override
        public MStoreCard build() {
            return new MStoreCard(this);
        }
    }
}
