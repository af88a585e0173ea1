/*
 * Holds one menu entry as a Wire protobuf message with five string fields: id, name, price,
 * discount and image. The nested Builder collects values and build() goes through a private
 * constructor that calls setBuilder after the fields are set. equals and hashCode cover all five
 * fields, and the hash is cached once nonzero.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MVipMenu extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Datatype.STRING)
	public String price;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String discount;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String img;

	public MVipMenu() {
	}

	/**
	 * Reached only from Builder.build(). The field order here must match the public constructor's
	 * parameters.
	 */
	private MVipMenu(Builder builder) {
		this(builder.id, builder.name, builder.price, builder.discount, builder.img);
		setBuilder(builder);
	}

	public MVipMenu(String id, String name, String price, String discount, String img) {
		this.id = id;
		this.name = name;
		this.price = price;
		this.discount = discount;
		this.img = img;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MVipMenu)) return false;
		MVipMenu o = (MVipMenu) obj;
		return equals(id, o.id) && equals(name, o.name) && equals(price, o.price) && equals(discount, o.discount) && equals(img, o.img);
	}

	public int hashCode() {
		// Example: id="a" (String hash 97) with the rest null gives 97 multiplied by 37 four
		// times, so 97 * 1874161 = 181793617, which fits in an int and is cached.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (price != null ? price.hashCode() : 0);
			result = result * 37 + (discount != null ? discount.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MVipMenu> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String name;
		public String price;
		public String discount;
		public String img;

		public Builder() {
		}

		/**
		 * A null message skips the copying after super(message), giving an empty builder.
		 */
		public Builder(MVipMenu message) {
			super(message);
			if (message == null) return;
			this.id = message.id;
			this.name = message.name;
			this.price = message.price;
			this.discount = message.discount;
			this.img = message.img;
		}

		@Override
		public MVipMenu build() {
			return new MVipMenu(this);
		}
	}
}
