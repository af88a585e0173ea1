/*
 * Describes one coupon type as a Wire protobuf message with five string fields, including price as
 * text. The nested Builder gathers values, and build() runs them through the all-fields
 * constructor before setBuilder. equals compares all five fields, and hashCode folds them in tag
 * order with multiplier 37, caching the result in the inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUnionBoonCouponType extends Message {

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String img;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String price;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public String info;

	public MUnionBoonCouponType() {
	}

	/**
	 * Java forces this(...) to come first, so all five fields are set before setBuilder runs.
	 */
	private MUnionBoonCouponType(Builder builder) {
		this(builder.id, builder.name, builder.img, builder.price, builder.info);
		setBuilder(builder);
	}

	public MUnionBoonCouponType(String id, String name, String img,
			String price, String info) {
		this.id = id;
		this.name = name;
		this.img = img;
		this.price = price;
		this.info = info;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUnionBoonCouponType))
			return false;
		MUnionBoonCouponType o = (MUnionBoonCouponType) obj;
		// Comparison starts at id and stops at the first field that differs.
		return equals(id, o.id) && equals(name, o.name) && equals(img, o.img)
				&& equals(price, o.price) && equals(info, o.info);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: id "a" (hash 97) with the rest null gives 97 * 37^4 = 181793617. If every
			// field is null the result stays 0, which is never cached and so is recomputed on each
			// call.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (info != null ? info.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<MUnionBoonCouponType> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String name;

		public String img;

		public String price;

		public String info;

		public Builder() {
		}

		/**
		 * A null message returns after super(message) and leaves all five fields null.
		 */
		public Builder(MUnionBoonCouponType message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
			this.img = message.img;
			this.price = message.price;
			this.info = message.info;
		}

		@Override
		public MUnionBoonCouponType build() {
			return new MUnionBoonCouponType(this);
		}
	}
}
