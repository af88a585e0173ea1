/*
 * Holds one union coupon detail as a Wire message of five string fields, tags 1 to 5, where id
 * (tag 5) is left out of the public constructor. build() sets name, code, price and time through
 * the four-argument constructor, then sets id directly, then calls setBuilder. equals and the
 * cached hashCode take in all five fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserUnionCouponDetail extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String code;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String time;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String id;

	public MUserUnionCouponDetail() {
	}

	private MUserUnionCouponDetail(Builder builder) {
		this(builder.name, builder.code, builder.price, builder.time);
		// Without this line, the id set on the builder would be lost, because the four-argument
		// constructor does not take it.
		this.id = builder.id;
		setBuilder(builder);
	}

	/**
	 * Messages made here start with id null; set the field afterwards if it must count in equals
	 * and hashCode.
	 */
	public MUserUnionCouponDetail(String name, String code, String price, String time) {
		this.name = name;
		this.code = code;
		this.price = price;
		this.time = time;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserUnionCouponDetail))
			return false;
		MUserUnionCouponDetail o = (MUserUnionCouponDetail) obj;
		return equals(name, o.name) && equals(code, o.code) && equals(price, o.price) &&
				equals(time, o.time) && equals(id, o.id);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (name != null ? name.hashCode() : 0);
			result = result * 37 + (code != null ? code.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (time != null ? time.hashCode() : 0);
			result = result * 37 + (id != null ? id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserUnionCouponDetail> {

		private static final long serialVersionUID = 1L;
		/**
		 * The Builder lists id first, but tag numbers, not field order, fix its place in the
		 * message.
		 */
		public String id;
		public String name;
		public String code;
		public String price;
		public String time;

		public Builder() {
		}

		public Builder(MUserUnionCouponDetail message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.code = message.code;
			this.price = message.price;
			this.time = message.time;
		}

		@Override
		public MUserUnionCouponDetail build() {
			return new MUserUnionCouponDetail(this);
		}
	}
}
