/*
 * Wire protobuf message for one item with string code, name and img fields plus an int32 type. It
 * is built directly or through the nested Builder, whose build() feeds the four-argument
 * constructor. equals and the cached hashCode both take in all four fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SSocialDateItem extends Message {

	/**
	 * Declared default for type. The constructors never apply it, so an unset type stays null.
	 */
	public static final Integer DEFAULT_TYPE = 0;
	/** 编码 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String code;
	/** 名称 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;
	/** 图像 */
	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public String img;
	/** 类型 */
	@ProtoField(tag = 4, type = Message.Datatype.INT32)
	public Integer type;

	public SSocialDateItem() {
	}

	private SSocialDateItem(Builder builder) {
		this(builder.code, builder.name, builder.img, builder.type);
		setBuilder(builder);
	}

	public SSocialDateItem(String code, String name, String img, Integer type) {
		this.code = code;
		this.name = name;
		this.img = img;
		this.type = type;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SSocialDateItem))
			return false;
		SSocialDateItem o = (SSocialDateItem) obj;
		return equals(code, o.code) && equals(name, o.name)
				&& equals(img, o.img) && equals(type, o.type);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Hash example: code "a" (hash 97) with the other fields null gives 97, then 3589,
			// 132793 and finally 4913341. A type of 0 yields the same hash as a null type.
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (type != null ? type.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SSocialDateItem> {
		private static final long serialVersionUID = 1L;
		public String code, name, img;
		public Integer type;

		public Builder() {
		}

		/**
		 * A null message returns right after super(message), leaving all four fields null.
		 */
		public Builder(SSocialDateItem message) {
			super(message);
			if (message == null)
				return;
			this.code = message.code;
			this.name = message.name;
			this.img = message.img;
			this.type = message.type;
		}

		@Override
		public SSocialDateItem build() {
			return new SSocialDateItem(this);
		}
	}
}
