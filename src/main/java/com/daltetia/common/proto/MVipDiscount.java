/*
 * Holds a discount tier as a Wire protobuf message: string id, name, price, discount and oil
 * price, plus int32 level (tag 5) and oilFull (tag 7). Values arrive through the public
 * constructor or through the nested Builder, whose build() goes through a private constructor that
 * also attaches the builder. Equality checks all seven fields, and the hash is cached after the
 * first nonzero computation.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MVipDiscount extends Message {

	public static final Integer DEFAULT_LEVEL = 0;
	public static final Integer DEFAULT_OILFULL = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String discount;

	@ProtoField(tag = 5, type = Datatype.INT32)
	public Integer level;

	@ProtoField(tag = 6, type = Datatype.STRING)
	public String oilPrice;

	@ProtoField(tag = 7, type = Datatype.INT32)
	public Integer oilFull;

	public MVipDiscount() {
	}

	/**
	 * Only build() calls this. It passes the builder's fields to the public constructor in tag
	 * order, then calls setBuilder.
	 */
	private MVipDiscount(Builder builder) {
		this(builder.id, builder.name, builder.price, builder.discount, builder.level, builder.oilPrice, builder.oilFull);
		setBuilder(builder);
	}

	public MVipDiscount(String id, String name, String price, String discount, Integer level, String oilPrice, Integer oilFull) {
		this.id = id;
		this.name = name;
		this.price = price;
		this.discount = discount;
		this.level = level;
		this.oilPrice = oilPrice;
		this.oilFull = oilFull;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MVipDiscount)) return false;
		MVipDiscount o = (MVipDiscount) obj;
		// Integer fields level and oilFull are compared as objects, so a null level does not equal
		// a level of 0.
		return equals(id, o.id) && equals(name, o.name) && equals(price, o.price) && equals(discount, o.discount) && equals(level, o.level) && equals(oilPrice, o.oilPrice) && equals(oilFull, o.oilFull);
	}

	public int hashCode() {
		// Example: level=2 and oilFull=1 with the strings null. After level the result is 2,
		// oilPrice gives 2 * 37 + 0 = 74, and oilFull gives 74 * 37 + 1 = 2739, which is then
		// cached.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (discount != null ? discount.hashCode() : 0);
			result = result * 37 + (level != null ? level.hashCode() : 0);
			result = result * 37 + (oilPrice != null ? oilPrice.hashCode() : 0);
			result = result * 37 + (oilFull != null ? oilFull.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MVipDiscount> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
		public String price;
		public String discount;
		public Integer level;
		public String oilPrice;
		public Integer oilFull;

		public Builder() {
		}

		/**
		 * After super(message), a null message returns early and leaves all fields null. Otherwise
		 * each of the seven fields is taken over directly.
		 */
		public Builder(MVipDiscount message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.name = message.name;
			this.price = message.price;
			this.discount = message.discount;
			this.level = message.level;
			this.oilPrice = message.oilPrice;
			this.oilFull = message.oilFull;
		}

		@Override
		public MVipDiscount build() {
			return new MVipDiscount(this);
		}
	}
}
