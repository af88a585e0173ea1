/*
 * Holds one QR payment record as a Wire protobuf message made of eleven optional string fields,
 * tagged 1 to 11, which carry store name, price, total, coupon, red packet, pay type, discount and
 * union coupon values. Callers either fill the public fields directly or set them on the nested
 * Builder and call build(). build() goes through the private constructor, which sets the fields
 * and then attaches the builder. The instance supports field-by-field equality and a hash that is
 * computed once and then cached.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MV2QrUserPayInfo extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String storename;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String total;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String coupon;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String redpack;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String paytype;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String discount;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String discountmoney;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String unionCoupon;

	@ProtoField(tag = 11, type = Datatype.STRING)
	public String unionCouponName;

	public MV2QrUserPayInfo() {
	}

	/**
	 * Reached only from Builder.build(). It hands field assignment to the public constructor, then
	 * passes the builder to the Message base through setBuilder, a step the public constructor
	 * never takes.
	 */
	private MV2QrUserPayInfo(Builder builder) {
		this(builder.id, builder.storename, builder.price, builder.total, builder.coupon, builder.redpack, builder.paytype, builder.discount, builder.discountmoney, builder.unionCoupon, builder.unionCouponName);
		setBuilder(builder);
	}

	/**
	 * Stores each argument as given, with no null checks or parsing. Price, total, discount and
	 * the other values all stay Strings, so any numeric handling is left to callers.
	 */
	public MV2QrUserPayInfo(String id, String storename, String price, String total, String coupon, String redpack, String paytype, String discount, String discountmoney, String unionCoupon, String unionCouponName) {
		this.id = id;
		this.storename = storename;
		this.price = price;
		this.total = total;
		this.coupon = coupon;
		this.redpack = redpack;
		this.paytype = paytype;
		this.discount = discount;
		this.discountmoney = discountmoney;
		this.unionCoupon = unionCoupon;
		this.unionCouponName = unionCouponName;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MV2QrUserPayInfo)) return false;
		MV2QrUserPayInfo o = (MV2QrUserPayInfo) obj;
		// Compares all eleven fields in declaration order with the inherited two-argument equals
		// and stops at the first mismatch. The instanceof test above already makes a null argument
		// return false.
		return equals(id, o.id) && equals(storename, o.storename) && equals(price, o.price) && equals(total, o.total) && equals(coupon, o.coupon) && equals(redpack, o.redpack) && equals(paytype, o.paytype) && equals(discount, o.discount) && equals(discountmoney, o.discountmoney) && equals(unionCoupon, o.unionCoupon) && equals(unionCouponName, o.unionCouponName);
	}

	public int hashCode() {
		// Reads the hash cached in the inherited hashCode field, where 0 means not yet computed.
		// If every field is null the result is still 0, so nothing is cached and the sum is redone
		// on each call. Once a nonzero value is cached, later writes to the public fields do not
		// change what is returned.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			// Folds the fields in tag order as result * 37 + field hash, with null counting as 0,
			// so reordering these lines changes every hash.
			result = result * 37 + (storename != null ? storename.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (coupon != null ? coupon.hashCode() : 0);
			result = result * 37 + (redpack != null ? redpack.hashCode() : 0);
			result = result * 37 + (paytype != null ? paytype.hashCode() : 0);
			result = result * 37 + (discount != null ? discount.hashCode() : 0);
			result = result * 37 + (discountmoney != null ? discountmoney.hashCode() : 0);
			result = result * 37 + (unionCoupon != null ? unionCoupon.hashCode() : 0);
			result = result * 37 + (unionCouponName != null ? unionCouponName.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MV2QrUserPayInfo> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String storename;
		public String price;
		public String total;
		public String coupon;
		public String redpack;
		public String paytype;
		public String discount;
		public String discountmoney;
		public String unionCoupon;
		public String unionCouponName;

		public Builder() {
		}

		/**
		 * Calls super(message) before the null check. A null message therefore yields a builder
		 * with every field null; otherwise each field reference is taken over one by one.
		 */
		public Builder(MV2QrUserPayInfo message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.storename = message.storename;
			this.price = message.price;
			this.total = message.total;
			this.coupon = message.coupon;
			this.redpack = message.redpack;
			this.paytype = message.paytype;
			this.discount = message.discount;
			this.discountmoney = message.discountmoney;
			this.unionCoupon = message.unionCoupon;
			this.unionCouponName = message.unionCouponName;
		}

		@Override
		public MV2QrUserPayInfo build() {
			return new MV2QrUserPayInfo(this);
		}
	}
}
