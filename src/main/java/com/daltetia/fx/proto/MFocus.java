/*
 * Holds one Wire protobuf message of four fields, three strings and one int32, which the Wire
 * runtime reads and writes through the @ProtoField tags, so each tag number fixes that field's
 * identity in encoded data. Instances come from the public constructor, from the no-argument
 * constructor with fields assigned afterwards, or from the nested Builder. Equality and the cached
 * hash both cover all four fields.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MFocus extends Message {

	/**
	 * Default for type; no constructor here assigns it, so a type that is never set stays null.
	 */
	public static final Integer DEFAULT_TYPE = 0;

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String img;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String value;

	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer type;

	public MFocus() {
	}

	/**
	 * Reached only from Builder.build; it routes through the public constructor so both creation
	 * paths assign fields alike, and only then hands the builder to the base class, since
	 * this(...) must come first.
	 */
	private MFocus(Builder builder) {
		this(builder.id, builder.img, builder.value, builder.type);
		setBuilder(builder);
	}

	public MFocus(String id, String img, String value, Integer type) {
		this.id = id;
		this.img = img;
		this.value = value;
		this.type = type;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MFocus))
			return false;
		MFocus o = (MFocus) obj;
		return equals(id, o.id) && equals(img, o.img)
				&& equals(value, o.value) && equals(type, o.type);
	}

	@Override
	public int hashCode() {
		// Zero in the inherited cache means not yet computed. Example with only id "a" (hash 97):
		// 97, 3589, 132793, 4913341. Once stored, later field assignments are not reflected.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (value != null ? value.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MFocus> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String img;

		public String value;

		public Integer type;

		public Builder() {
		}

		public Builder(MFocus message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.img = message.img;
			this.value = message.value;
			this.type = message.type;
		}

		@Override
		public MFocus build() {
			return new MFocus(this);
		}
	}

}
