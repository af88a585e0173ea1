/*
 * Carries one goods entry as a Wire protobuf message with nine fields: id, name, price, imgs,
 * storename, info, cotnent and storeid as strings, and num as a 32-bit integer. Entries come from
 * the nine-argument constructor or from the Builder. The Builder's build() passes every field
 * through that constructor in the same order and then hands the builder to the base Message.
 * equals() and hashCode() both walk all nine fields. The hash is kept in the base class field
 * after its first computation.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MStoreUnionCouponGoods extends Message {

    /**
     * Zero default for num; no constructor applies it, so an unset num stays null.
     */
    public static final Integer DEFAULT_NUM = 0;
    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public String id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public String name;
    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public String price;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public String imgs;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public String storename;
    @ProtoField(tag = 6, type = Message.Datatype.INT32)
    public Integer num;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public String info;
    @ProtoField(tag = 8, type = Message.Datatype.STRING)
    public String cotnent;
    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public String storeid;

    public MStoreUnionCouponGoods() {

    }

    /**
     * The private Builder constructor calls this with its arguments in this same order. Reordering
     * these parameters needs the same change there, or neighbouring string fields swap without any
     * compile error.
     */
    public MStoreUnionCouponGoods(String id, String name, String price, String imgs, String storename, Integer num, String info, String cotnent, String storeid) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.imgs = imgs;
        this.storename = storename;
        this.num = num;
        this.info = info;
        this.cotnent = cotnent;
        this.storeid = storeid;
    }

    private MStoreUnionCouponGoods(Builder builder) {
        this(builder.id, builder.name, builder.price, builder.imgs, builder.storename, builder.num, builder.info, builder.cotnent, builder.storeid);
        setBuilder(builder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MStoreUnionCouponGoods)) {
            return false;
        }
        MStoreUnionCouponGoods mStoreUnionCouponGoods = (MStoreUnionCouponGoods) obj;
        // Compares field by field with the null-safe helper and stops at the first difference, so
        // a null num is not equal to a num of 0.
        return equals(this.id, mStoreUnionCouponGoods.id) && equals(this.name, mStoreUnionCouponGoods.name) && equals(this.price, mStoreUnionCouponGoods.price) && equals(this.imgs, mStoreUnionCouponGoods.imgs) && equals(this.storename, mStoreUnionCouponGoods.storename) && equals(this.num, mStoreUnionCouponGoods.num) && equals(this.info, mStoreUnionCouponGoods.info) && equals(this.cotnent, mStoreUnionCouponGoods.cotnent) && equals(this.storeid, mStoreUnionCouponGoods.storeid);
    }

    @Override
    public int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode != 0) {
            return hashCode;
        }
        int storeidHash = 0;
        // Eight fields are each folded in with a multiply by 37 before storeid is added. With only
        // num = 1 set, that 1 is multiplied by 37 three more times, giving 50653.
        hashCode = (((((((((((((((this.id != null ? this.id.hashCode() : 0) * 37) + (this.name != null ? this.name.hashCode() : 0)) * 37) + (this.price != null ? this.price.hashCode() : 0)) * 37) + (this.imgs != null ? this.imgs.hashCode() : 0)) * 37) + (this.storename != null ? this.storename.hashCode() : 0)) * 37) + (this.num != null ? this.num.hashCode() : 0)) * 37) + (this.info != null ? this.info.hashCode() : 0)) * 37) + (this.cotnent != null ? this.cotnent.hashCode() : 0)) * 37;
        if (this.storeid != null) {
            storeidHash = this.storeid.hashCode();
        }
        hashCode += storeidHash;
        this.hashCode = hashCode;
        return hashCode;
    }

    public static final class Builder extends com.squareup.wire.Message.Builder<MStoreUnionCouponGoods> {

        private static final long serialVersionUID = 1;
        public String id;
        public String name;
        public String price;
        public String imgs;
        public String storename;
        public Integer num;
        public String info;
        public String cotnent;
        public String storeid;

        public Builder() {
        }

        /**
         * Copies each of the nine fields. A field added to the class needs a matching line here
         * and in the private constructor, or a round trip through the Builder loses it.
         */
        public Builder(MStoreUnionCouponGoods mStoreUnionCouponGoods) {
            super(mStoreUnionCouponGoods);
            if (mStoreUnionCouponGoods != null) {
                this.id = mStoreUnionCouponGoods.id;
                this.name = mStoreUnionCouponGoods.name;
                this.price = mStoreUnionCouponGoods.price;
                this.imgs = mStoreUnionCouponGoods.imgs;
                this.storename = mStoreUnionCouponGoods.storename;
                this.num = mStoreUnionCouponGoods.num;
                this.info = mStoreUnionCouponGoods.info;
                this.cotnent = mStoreUnionCouponGoods.cotnent;
                this.storeid = mStoreUnionCouponGoods.storeid;
            }
        }

        @Override
        public MStoreUnionCouponGoods build() {
            return new MStoreUnionCouponGoods(this);
        }
    }

}
