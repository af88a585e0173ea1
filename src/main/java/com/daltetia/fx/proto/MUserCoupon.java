/*
 * Holds a protobuf message summarising the coupons a user has received: four INT32 category counts
 * and a repeated list of MUserCouponInfo entries. Builder.build hands the builder to a private
 * constructor, which forwards the values in tag order to the public constructor. That constructor
 * stores the counts as given and passes the list through immutableCopyOf. Equality and the cached
 * hash cover all five fields.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Datatype.INT32;

/**
 * 用户领取的优惠卷列表
 */
public final class MUserCoupon extends Message {

    public static final Integer DEFAULT_MANJIANSUM = 0;
    public static final Integer DEFAULT_VALSUM = 0;
    public static final Integer DEFAULT_GOODSSUM = 0;
    public static final Integer DEFAULT_UNIONGOODSSUM = 0;
    public static final List<MUserCouponInfo> DEFAULT_LIST = immutableCopyOf(null);

    /**
     * Declared first but carries tag 5, and protobuf encoding follows tags, not declaration order.
     * Moving this declaration leaves the wire format alone, but changing the tag would not.
     */
    @ProtoField(label = Label.REPEATED, messageType = MUserCouponInfo.class, tag = 5)
    public List<MUserCouponInfo> list;

    /**
     * 满减优惠券数量
     */
    @ProtoField(tag = 1, type = INT32)
    public Integer manjianSum;

    /**
     * 代金券优惠券数量
     */
    @ProtoField(tag = 2, type = INT32)
    public Integer valSum;

    /**
     * 直接领取赠送优惠券数量
     */
    @ProtoField(tag = 3, type = INT32)
    public Integer goodsSum;

    /**
     * 选择推广赠送优惠券数量
     */
    @ProtoField(tag = 4, type = INT32)
    public Integer unionGoodsSum;

    public MUserCoupon() {
        this.list = immutableCopyOf(null);
    }

    private MUserCoupon(Builder builder) {
        // The arguments follow the public constructor, which takes the list last to match tag
        // order. Swapping two of the Integer arguments would still compile but would mix up the
        // counts.
        this(builder.manjianSum, builder.valSum, builder.goodsSum, builder.unionGoodsSum, builder.list);
        setBuilder(builder);
    }

    public MUserCoupon(Integer manjianSum, Integer valSum, Integer goodsSum, Integer unionGoodsSum,
                       List<MUserCouponInfo> list) {
        this.manjianSum = manjianSum;
        this.valSum = valSum;
        this.goodsSum = goodsSum;
        this.unionGoodsSum = unionGoodsSum;
        this.list = immutableCopyOf(list);
    }
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MUserCoupon)) return false;
        MUserCoupon o = (MUserCoupon) obj;
        return equals(manjianSum, o.manjianSum) && equals(valSum, o.valSum) && equals(goodsSum, o.goodsSum)
                && equals(unionGoodsSum, o.unionGoodsSum) && equals(list, o.list);
    }

    @Override
    public int hashCode() {
        // Cached in the inherited hashCode field, where zero means not yet computed, so a real
        // hash of zero is recomputed on every call.
        int result = hashCode;
        if (result == 0) {
            // With all four counts null the result stays 0 until the list step. A null list then
            // gives 0*37+1 = 1, and an empty list gives the same 1, because the List contract
            // hashes an empty list to 1.
            result = manjianSum != null ? manjianSum.hashCode() : 0;
            result = result * 37 + (valSum != null ? valSum.hashCode() : 0);
            result = result * 37 + (goodsSum != null ? goodsSum.hashCode() : 0);
            result = result * 37 + (unionGoodsSum != null ? unionGoodsSum.hashCode() : 0);
            result = result * 37 + (list != null ? list.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MUserCoupon> {

        private static final long serialVersionUID = 1L;

        /**
         * 满减优惠券数量
         */
        public Integer manjianSum;

        /**
         * 代金券优惠券数量
         */
        public Integer valSum;

        /**
         * 直接领取赠送优惠券数量
         */
        public Integer goodsSum;

        /**
         * 选择推广赠送优惠券数量
         */
        public Integer unionGoodsSum;

        /**
         * At build time the message's list field is assigned from immutableCopyOf of this field,
         * not from this reference directly.
         */
        public List<MUserCouponInfo> list;

        public Builder() {
        }

        public Builder(MUserCoupon message) {
            super(message);
            // With a null message the builder stays empty, so every count reaches a built message
            // as null.
            if (message == null) return;
            this.manjianSum = message.manjianSum;
            this.valSum = message.valSum;
            this.goodsSum = message.goodsSum;
            this.unionGoodsSum = message.unionGoodsSum;
            this.list = copyOf(message.list);
        }

        @Override
        public MUserCoupon build() {
            return new MUserCoupon(this);
        }
    }
}
