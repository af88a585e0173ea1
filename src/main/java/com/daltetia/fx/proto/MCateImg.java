/*
 * Defines a Wire protobuf message with id and img strings, an int32 redirectType and a
 * redirectContent string (tags 1 to 4), with a Builder. build() passes through the private
 * constructor, which fills the fields and then calls setBuilder. redirectType is an Integer, so it
 * can be null when unset, and equals and hashCode treat that null like any other null field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCateImg extends Message {

	/**
	 * This is the declared default for redirectType. The field is not initialized from it, so an
	 * unset redirectType reads null, not 0.
	 */
	public static final Integer DEFAULT_REDIRECTTYPE = Integer.valueOf(0);

	/**
	 * These tags fix the encoded identity of each field. Renumbering them breaks decoding of data
	 * written under the old numbers.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String img;

	@ProtoField(tag = 3, type = Message.Datatype.INT32)
	public Integer redirectType;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public String redirectContent;

	public MCateImg() {

	}

	/**
	 * Fields are set by this(...) first. setBuilder then lets the Message base pick up builder
	 * state beyond these four fields.
	 */
	private MCateImg(Builder builder) {
		this(builder.id, builder.img, builder.redirectType, builder.redirectContent);
		setBuilder(builder);
	}

	public MCateImg(String id, String img, Integer redirectType, String redirectContent) {
		this.id = id;
		this.img = img;
		this.redirectType = redirectType;
		this.redirectContent = redirectContent;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) {
			return true;
		}
		if (!(obj instanceof MCateImg)) {
			return false;
		}
		MCateImg o = (MCateImg) obj;
		// The comparison is null-aware and field by field, stopping at the first difference.
		return equals(id, o.id) && equals(img, o.img) && equals(redirectType, o.redirectType) && equals(redirectContent, o.redirectContent);
	}

	@Override
	public int hashCode() {
		// The hash is cached in the inherited field. For example, id "x" (hash 120) with the rest
		// null gives 120, 4440, 164280 and 6078360 over the four steps.
		int result = hashCode;
		if (result == 0) {
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (redirectType != null ? redirectType.hashCode() : 0);
			result = result * 37 + (redirectContent != null ? redirectContent.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCateImg> {

		private static final long serialVersionUID = 1L;

		public String id;

		public String img;

		public Integer redirectType;

		public String redirectContent;

		public Builder() {
			super();
		}

		/**
		 * A null message stops after super(message), leaving every field null.
		 */
		public Builder(MCateImg message) {
			super(message);
			if (message == null) {
				return;
			}
			this.id = message.id;
			this.img = message.img;
			this.redirectType = message.redirectType;
			this.redirectContent = message.redirectContent;
		}

		@Override
		public MCateImg build() {
			return new MCateImg(this);
		}
	}

}
