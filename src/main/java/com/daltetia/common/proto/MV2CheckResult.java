/*
 * Holds the result of checking an order's coupon and red-packet use: a status code, amounts kept
 * as strings, coupon numbers and names, and store details. Values come in through the
 * eleven-argument constructor or through Builder.build(), which passes every builder field to that
 * constructor in declaration order. equals compares all eleven fields, and hashCode folds them
 * with a multiplier of 37 and caches the result in the inherited field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

//优惠券和红包鉴权返回属性
public final class MV2CheckResult extends Message {

	/**
	 * Autoboxed Integer 0. The code field itself is left null unless it is set, so this constant
	 * is not applied by any constructor here.
	 */
	public static final Integer DEFAULT_CODE = 0;
	//返回代码 0 （账号验证失败） 1（获取订单信息失败）200（通过）
	@ProtoField(tag = 1, type = Datatype.INT32)
	public Integer code;
	//出错编号，正确时为空
	@ProtoField(tag = 2, type = Datatype.STRING)
	public String totalid;
	//检测当前支付金额是否等于后台提交的支付金额
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String price;
	//订单总金额（商品总金额+支付金额）
	@ProtoField(tag = 4, type = Datatype.STRING)
	public String total;
	//订单可用优惠券总金额
	@ProtoField(tag = 5, type = Datatype.STRING)
	public String coupon;
	//订单可用红包总金额
	@ProtoField(tag = 6, type = Datatype.STRING)
	public String redpack;
	//普通卡券编号：多个卡券时，以,拼接
	@ProtoField(tag = 7, type = Datatype.STRING)
	public String unionCoupon;
	//普通卡券名称：多个卡券时，以,拼接
	@ProtoField(tag = 8, type = Datatype.STRING)
	public String unionCouponName;
	//店铺名称
	@ProtoField(tag = 9, type = Datatype.STRING)
	public String storename;
	//会员卡折扣金额
	@ProtoField(tag = 10, type = Datatype.STRING)
	public String discountMoney;
	//店铺id
	@ProtoField(tag = 11, type = Datatype.STRING)
	public String storeid;

	/**
	 * Leaves every field null, including code.
	 */
	public MV2CheckResult() {
	}

	/**
	 * Parameters are positional, and ten of them are Strings. Swapping two arguments, such as
	 * coupon and redpack, still compiles and silently stores the values in the wrong fields.
	 */
	public MV2CheckResult(Integer code, String totalid, String price, String total, String coupon, String redpack, String unionCoupon, String unionCouponName, String storename, String discountMoney, String storeid) {
		super();
		this.code = code;
		this.totalid = totalid;
		this.price = price;
		this.total = total;
		this.coupon = coupon;
		this.redpack = redpack;
		this.unionCoupon = unionCoupon;
		this.unionCouponName = unionCouponName;
		this.storename = storename;
		this.discountMoney = discountMoney;
		this.storeid = storeid;
	}

	public static final class Builder extends Message.Builder<MV2CheckResult> {

		private static final long serialVersionUID = 1L;

		public Integer code;
		public String totalid;
		public String price;
		public String total;
		public String coupon;
		public String redpack;
		public String unionCoupon;
		public String unionCouponName;
		public String storename;
		public String discountMoney;
		public String storeid;

		public Builder() {
		}

		/**
		 * Copies every field by reference. All of them are Integer or String, so the builder and
		 * the source share nothing that can be changed.
		 */
		public Builder(MV2CheckResult message) {
			super(message);
			// A null source leaves the builder empty instead of throwing.
			if (message == null)
				return;
			this.code = message.code;
			this.totalid = message.totalid;
			this.price = message.price;
			this.total = message.total;
			this.coupon = message.coupon;
			this.redpack = message.redpack;
			this.unionCoupon = message.unionCoupon;
			this.unionCouponName = message.unionCouponName;
			this.storename = message.storename;
			this.discountMoney = message.discountMoney;
			this.storeid = message.storeid;
		}

		@Override
		public MV2CheckResult build() {
			return new MV2CheckResult(this);
		}
	}

	private MV2CheckResult(Builder builder) {
		// This argument list must follow the public constructor's order exactly. storeid goes last
		// because it is the last parameter.
		this(builder.code, builder.totalid, builder.price, builder.total, builder.coupon, builder.redpack, builder.unionCoupon, builder.unionCouponName, builder.storename, builder.discountMoney,builder.storeid);
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MV2CheckResult))
			return false;
		MV2CheckResult o = (MV2CheckResult) obj;
		// The && chain stops at the first unequal field, and the type check before the cast means
		// a subclass or other message type returns false.
		return equals(this.code, o.code) && equals(this.totalid, o.totalid) && equals(this.price, o.price) && equals(this.total, o.total) && equals(this.coupon, o.coupon) && equals(this.redpack, o.redpack) && equals(this.unionCoupon, o.unionCoupon)
				&& equals(this.unionCouponName, o.unionCouponName) && equals(this.storename, o.storename) && equals(this.discountMoney, o.discountMoney)&& equals(this.storeid, o.storeid);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// If every field is null, the result stays 0, so it is never cached and is worked out
		// again on each call.
		if (result == 0) {
			// A non-null field adds its own hash and a null field adds 0, so null and an empty
			// string differ: "" hashes to 0 but is still a different value for equals.
			result = code != null ? this.code.hashCode() : 0;
			result = result * 37 + (totalid != null ? totalid.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (coupon != null ? coupon.hashCode() : 0);
			result = result * 37 + (redpack != null ? redpack.hashCode() : 0);
			result = result * 37 + (unionCoupon != null ? unionCoupon.hashCode() : 0);
			result = result * 37 + (unionCouponName != null ? unionCouponName.hashCode() : 0);
			result = result * 37 + (storename != null ? storename.hashCode() : 0);
			result = result * 37 + (discountMoney != null ? discountMoney.hashCode() : 0);
			result = result * 37 + (storeid != null ? storeid.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}
}
