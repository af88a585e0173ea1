/*
 * Holds one coupon as a Wire protobuf message of ten fields, tags 1 to 10, all strings except the
 * int32 type. A Builder gathers field values, and build() passes them through the private
 * constructor into the public all-fields constructor, then hands the builder to setBuilder. equals
 * compares every field, and hashCode combines them with a factor of 37 and caches the result in
 * the inherited hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCoupon extends Message {

	/**
	 * Tag numbers are each field's identity in the encoded form: renumbering one changes the bytes
	 * written and read, while renaming the Java field does not.
	 */
	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String storeName;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer type;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String value;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String full;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String total;

	@ProtoField(tag = 7, type = Datatype.STRING)
	public String beginTime;

	@ProtoField(tag = 8, type = Datatype.STRING)
	public String endTime;

	@ProtoField(tag = 9, type = Datatype.STRING)
	public String styleParam;

	@ProtoField(tag = 10, type = Datatype.STRING)
	public String userCouponId;

	public MCoupon() {
	}

	private MCoupon(Builder builder) {
		// Fields are read from the builder in the order of the public constructor's parameters, so
		// adding a field means extending both lists and keeping them aligned.
		this(builder.id, builder.storeName, builder.type, builder.value, builder.full, builder.total, builder.beginTime, builder.endTime, builder.styleParam, builder.userCouponId);
		setBuilder(builder);
	}

	public MCoupon(String id, String storeName, Integer type, String value, String full, String total, String beginTime, String endTime, String styleParam, String userCouponId) {
		this.id = id;
		this.storeName = storeName;
		this.type = type;
		this.value = value;
		this.full = full;
		this.total = total;
		this.beginTime = beginTime;
		this.endTime = endTime;
		this.styleParam = styleParam;
		this.userCouponId = userCouponId;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCoupon))
			return false;
		MCoupon o = (MCoupon) obj;
		return equals(id, o.id) && equals(storeName, o.storeName) && equals(type, o.type) &&
				equals(value, o.value) && equals(full, o.full) && equals(total, o.total) &&
				equals(beginTime, o.beginTime) && equals(endTime, o.endTime) &&
				equals(styleParam, o.styleParam) && equals(userCouponId, o.userCouponId);
	}

	@Override
	public int hashCode() {
		// Zero means not yet computed, so a message whose fields hash to zero is recomputed on
		// every call; fields must not change after the first call, because the stored value is
		// kept.
		int result = hashCode;
		if (result == 0) {
			// Each null field adds 0; for example, with only id "a" set, the result starts at 97
			// and is then multiplied by 37 nine more times as the null fields are folded in,
			// wrapping on int overflow.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (storeName != null ? storeName.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			result = result * 37 + (value != null ? value.hashCode() : 0);
			result = result * 37 + (full != null ? full.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			result = result * 37 + (beginTime != null ? beginTime.hashCode() : 0);
			result = result * 37 + (endTime != null ? endTime.hashCode() : 0);
			result = result * 37 + (styleParam != null ? styleParam.hashCode() : 0);
			result = result * 37 + (userCouponId != null ? userCouponId.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCoupon> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String storeName;
		public Integer type;
		public String value;
		public String full;
		public String total;
		public String beginTime;
		public String endTime;
		public String styleParam;
		public String userCouponId;

		public Builder() {
		}

		public Builder(MCoupon message) {
			super(message);
			// A null message leaves every builder field null, the same as the no-argument
			// constructor.
			if (message == null)
				return;
			this.id = message.id;
			this.storeName = message.storeName;
			this.type = message.type;
			this.value = message.value;
			this.full = message.full;
			this.total = message.total;
			this.beginTime = message.beginTime;
			this.endTime = message.endTime;
			this.styleParam = message.styleParam;
			this.userCouponId = message.userCouponId;
		}

		@Override
		public MCoupon build() {
			return new MCoupon(this);
		}
	}
}
