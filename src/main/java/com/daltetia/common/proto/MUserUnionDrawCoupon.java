/*
 * Holds one union draw coupon as a Wire message of four string fields, an int32 num and a string
 * id, tags 1 to 6, where id is left out of the public constructor. build() passes the first five
 * fields through the private constructor, assigns id separately, then calls setBuilder. equals and
 * the cached hashCode cover all six fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserUnionDrawCoupon extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String img;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String info;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String item;

	/**
	 * num is a boxed Integer that is null when unset, so unboxing it without a check throws
	 * NullPointerException.
	 */
	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer num;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String id;

	public MUserUnionDrawCoupon() {
	}

	private MUserUnionDrawCoupon(Builder builder) {
		this(builder.name, builder.img, builder.info, builder.item, builder.num);
		// This line is needed because the five-argument constructor has no id parameter; without
		// it, built messages would always have id null.
		this.id = builder.id;
		setBuilder(builder);
	}

	/**
	 * Callers of this constructor get id null unless they assign it afterwards.
	 */
	public MUserUnionDrawCoupon(String name, String img, String info, String item, Integer num) {
		this.name = name;
		this.img = img;
		this.info = info;
		this.item = item;
		this.num = num;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserUnionDrawCoupon))
			return false;
		MUserUnionDrawCoupon o = (MUserUnionDrawCoupon) obj;
		return equals(name, o.name) && equals(img, o.img) && equals(info, o.info) &&
				equals(item, o.item) && equals(num, o.num) && equals(id, o.id);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			result = (name != null ? name.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			result = result * 37 + (item != null ? item.hashCode() : 0);
			// Integer.hashCode is the value itself, so num 4 adds exactly 4 at this step.
			result = result * 37 + (num != null ? num.hashCode() : 0);
			result = result * 37 + (id != null ? id.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserUnionDrawCoupon> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
		public String img;
		public String info;
		public String item;
		public Integer num;

		public Builder() {
		}

		public Builder(MUserUnionDrawCoupon message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.img = message.img;
			this.info = message.info;
			this.item = message.item;
			this.num = message.num;
		}

		@Override
		public MUserUnionDrawCoupon build() {
			return new MUserUnionDrawCoupon(this);
		}
	}
}
