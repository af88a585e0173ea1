/*
 * Carries one order as a Wire message of fifteen optional string fields covering ids, amounts,
 * discounts, store, buyer, image and payment type. Values always enter through the
 * fifteen-argument constructor, either directly or from the Builder via the private constructor,
 * so argument order matters in both calls. equals compares all fifteen fields, and hashCode folds
 * them in the same order and caches the result.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import static com.squareup.wire.Message.Datatype.STRING;

/**
 * The tag numbers on the fields identify them in encoded data, so renumbering a tag makes
 * previously encoded orders decode into the wrong field.
 */
public final class MStoreDirectOrder extends Message {

    /**
     * 订单ID
     */
    @ProtoField(tag = 1, type = STRING)
    public String id;

    /**
     * 订单总金额
     */
    @ProtoField(tag = 2, type = STRING)
    public String total;

    /**
     * 固定折扣
     */
    @ProtoField(tag = 3, type = STRING)
    public String fixed;

    /**
     * 折扣支付金额
     */
    @ProtoField(tag = 4, type = STRING)
    public String pay;

    /**
     * 满减金额
     */
    @ProtoField(tag = 5, type = STRING)
    public String fullCut;

    /**
     * 商铺名称
     */
    @ProtoField(tag = 6, type = STRING)
    public String storeName;

    /**
     * 订单时间
     */
    @ProtoField(tag = 7, type = STRING)
    public String createTime;

    /**
     * 订单号
     */
    @ProtoField(tag = 8, type = STRING)
    public String code;

    /**
     * 买家名称
     */
    @ProtoField(tag = 9, type = STRING)
    public String nickName;

    /**
     * 比例
     */
    @ProtoField(tag = 10, type = STRING)
    public String ratio;

    /**
     * 订单图片
     */
    @ProtoField(tag = 11, type = STRING)
    public String img;

    /**
     * 订单实付款
     */
    @ProtoField(tag = 12, type = STRING)
    public String userPay;

    /**
     * 红包抵扣
     */
    @ProtoField(tag = 13, type = STRING)
    public String redpack;

    /**
     * 优惠券抵扣
     */
    @ProtoField(tag = 14, type = STRING)
    public String coupon;

    /**
     * 支付方式
     */
    @ProtoField(tag = 15, type = STRING)
    public String paytype;

    public MStoreDirectOrder() {
    }

    private MStoreDirectOrder(Builder builder) {
        // All fifteen arguments are Strings, so swapping two of them, such as total and pay, still
        // compiles; the order here must follow the constructor's parameter list exactly.
        this(builder.id, builder.total, builder.fixed, builder.pay, builder.fullCut, builder.storeName, builder.createTime, builder.code, builder.nickName, builder.ratio, builder.img, builder.userPay, builder.redpack, builder.coupon, builder.paytype);
        setBuilder(builder);
    }

    /**
     * Stores each argument as given; no amount is parsed or checked, so totals, discounts and
     * ratios stay as whatever text the caller supplied.
     */
    public MStoreDirectOrder(String id, String total, String fixed, String pay, String fullCut, String storeName, String createTime, String code, String nickName, String ratio, String img, String userPay, String redpack, String coupon, String paytype) {
        this.id = id;
        this.total = total;
        this.fixed = fixed;
        this.pay = pay;
        this.fullCut = fullCut;
        this.storeName = storeName;
        this.createTime = createTime;
        this.code = code;
        this.nickName = nickName;
        this.ratio = ratio;
        this.img = img;
        this.userPay = userPay;
        this.redpack = redpack;
        this.coupon = coupon;
        this.paytype = paytype;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MStoreDirectOrder)) return false;
        MStoreDirectOrder o = (MStoreDirectOrder) obj;
        // Amounts compare as text, so a total of "10.0" and one of "10.00" make two orders
        // unequal; a match needs all fifteen fields equal.
        return equals(id, o.id)
                && equals(total, o.total)
                && equals(fixed, o.fixed)
                && equals(pay, o.pay)
                && equals(fullCut, o.fullCut)
                && equals(storeName, o.storeName)
                && equals(createTime, o.createTime)
                && equals(code, o.code)
                && equals(nickName, o.nickName)
                && equals(ratio, o.ratio)
                && equals(img, o.img)
                && equals(userPay, o.userPay)
                && equals(redpack, o.redpack)
                && equals(coupon, o.coupon)
                && equals(paytype, o.paytype);
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-37 fold as the other messages, in declaration order; a null
        // field adds 0. Reordering these lines changes every hash value but not equality.
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (total != null ? total.hashCode() : 0);
            result = result * 37 + (fixed != null ? fixed.hashCode() : 0);
            result = result * 37 + (pay != null ? pay.hashCode() : 0);
            result = result * 37 + (fullCut != null ? fullCut.hashCode() : 0);
            result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
            result = result * 37 + (createTime != null ? createTime.hashCode() : 0);
            result = result * 37 + (code != null ? code.hashCode() : 0);
            result = result * 37 + (nickName != null ? nickName.hashCode() : 0);
            result = result * 37 + (ratio != null ? ratio.hashCode() : 0);
            result = result * 37 + (img != null ? img.hashCode() : 0);
            result = result * 37 + (userPay != null ? userPay.hashCode() : 0);
            result = result * 37 + (redpack != null ? redpack.hashCode() : 0);
            result = result * 37 + (coupon != null ? coupon.hashCode() : 0);
            result = result * 37 + (paytype != null ? paytype.hashCode() : 0);
            // Stores the result in the base class's cached field; a result of 0 leaves the cache
            // marked as empty, so the fold runs again next time.
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreDirectOrder> {

        private static final long serialVersionUID = 1L;

        public String id;
        public String total;
        public String fixed;
        public String pay;
        public String fullCut;
        public String storeName;
        public String createTime;
        public String code;
        public String nickName;
        public String ratio;
        public String img;
        public String userPay;
        public String redpack;
        public String coupon;
        public String paytype;

        public Builder() {
        }

        public Builder(MStoreDirectOrder message) {
            super(message);
            // A null message leaves all fifteen fields null, the same as the no-argument
            // constructor.
            if (message == null) return;
            this.id = message.id;
            this.total = message.total;
            this.fixed = message.fixed;
            this.pay = message.pay;
            this.fullCut = message.fullCut;
            this.storeName = message.storeName;
            this.createTime = message.createTime;
            this.code = message.code;
            this.nickName = message.nickName;
            this.ratio = message.ratio;
            this.img = message.img;
            this.userPay = message.userPay;
            this.redpack = message.redpack;
            this.coupon = message.coupon;
            this.paytype = message.paytype;
        }

        @Override
        public MStoreDirectOrder build() {
            // Each call makes a new message from the builder's current fields, so one builder can
            // produce several messages.
            return new MStoreDirectOrder(this);
        }
    }

}
