/*
 * Groups a total, a nested MCouponList and a repeated list of MStorePay entries into one Wire
 * message. The Builder starts empty or takes these three fields from an existing message, and
 * build passes them through the private constructor to the public one. equals and hashCode cover
 * all three fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

public final class MStoreCoupons extends Message {

    /**
     * Shared default for pay, made the same way as the field's own initial value.
     */
    public static final List<MStorePay> DEFAULT_PAY = immutableCopyOf(null);

    /**
     * 总数
     */
    @ProtoField(tag = 1, type = STRING)
    public String total;

    /**
     * 优惠券列表
     */
    @ProtoField(tag = 2)
    public MCouponList coupons;

    /**
     * 支付方式
     */
    @ProtoField(tag = 3, label = REPEATED, messageType = MStorePay.class)
    public List<MStorePay> pay = immutableCopyOf(null);

    public MStoreCoupons() {
    }

    private MStoreCoupons(Builder builder) {
        this(builder.total, builder.coupons, builder.pay);
        setBuilder(builder);
    }

    public MStoreCoupons(String total, MCouponList coupons, List<MStorePay> pay) {
        this.total = total;
        this.coupons = coupons;
        // Only pay goes through immutableCopyOf; coupons is stored by reference, so the message
        // and its caller hold the same MCouponList object.
        this.pay = immutableCopyOf(pay);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MStoreCoupons)) return false;
        MStoreCoupons o = (MStoreCoupons) obj;
        return equals(total, o.total)
                && equals(coupons, o.coupons)
                && equals(pay, o.pay);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = total != null ? total.hashCode() : 0;
            result = result * 37 + (coupons != null ? coupons.hashCode() : 0);
            // A null pay adds 1, the same as an empty list, while a null total or null coupons
            // adds 0. Example: with all three null the steps give 0, then 0, then 1, so the cached
            // hash is 1.
            result = result * 37 + (pay != null ? pay.hashCode() : 1);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<MStoreCoupons> {

        private static final long serialVersionUID = 1L;

        public String total;
        public MCouponList coupons;
        public List<MStorePay> pay;

        public Builder() {
        }

        public Builder(MStoreCoupons message) {
            super(message);
            if (message == null) return;
            this.total = message.total;
            // Copies the reference to the nested coupons message, not its contents; only pay goes
            // through copyOf.
            this.coupons = message.coupons;
            this.pay = copyOf(message.pay);
        }

        @Override
        public MStoreCoupons build() {
            return new MStoreCoupons(this);
        }
    }

}
