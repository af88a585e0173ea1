/*
 * Pairs an integer type code with a name as a two-field Wire protobuf message. Instances come from
 * the public constructor or from Builder.build, which passes the builder's values through the
 * private constructor, and equals and hashCode look at both fields.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MPromotion extends Message {

	public static final Integer DEFAULT_TYPE = 0;

	/**
	 * 类型
	 */
	@ProtoField(tag = 1, type = Message.Datatype.INT32)
	public Integer type;

	/**
	 * 名字
	 */
	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public String name;

	public MPromotion() {

	}

	private MPromotion(MPromotion.Builder builder) {
		this(builder.type, builder.name);
		setBuilder(builder);
	}

	public MPromotion(Integer type, String name) {
		this.type = type;
		this.name = name;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MPromotion))
			return false;
		MPromotion other = (MPromotion) obj;
		return equals(type, other.type) && equals(name, other.name);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Integer hashes to its own value, so type 3 with a null name gives 3 * 37 + 0 = 111.
			result = type != null ? type.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MPromotion> {

		private static final long serialVersionUID = 1L;

		public Integer type;

		public String name;

		public Builder() {

		}

		/**
		 * A null message leaves both builder fields null, so build then yields a message with type
		 * and name unset.
		 */
		public Builder(MPromotion message) {
			super(message);
			if (message == null)
				return;
			this.type = message.type;
			this.name = message.name;
		}

		@Override
		public MPromotion build() {
			return new MPromotion(this);
		}
	}

}
