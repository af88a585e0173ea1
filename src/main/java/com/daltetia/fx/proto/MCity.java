/*
 * Wire protobuf message with two strings, code and name, and an INT32, hot. It is built directly
 * or through its Builder, and equality and a cached hash both cover all three fields.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCity extends Message {

	/**
	 * The constructors don't apply DEFAULT_HOT, so a null hot stays null.
	 */
	public static final Integer DEFAULT_HOT = 0;

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String code;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String name;

	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer hot;

	public MCity() {
	}

	private MCity(Builder builder) {
		// The field values are assigned first, and only then does setBuilder hand the builder
		// itself to the Message base.
		this(builder.code, builder.name, builder.hot);
		setBuilder(builder);
	}

	public MCity(String code, String name, Integer hot) {
		this.code = code;
		this.name = name;
		this.hot = hot;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCity))
			return false;
		MCity o = (MCity) obj;
		return equals(code, o.code) && equals(name, o.name)
				&& equals(hot, o.hot);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: code "a" (hash 97), name null and hot 1 give 97, then 97*37+0 = 3589, then
			// 3589*37+1 = 132794, which is cached.
			result = code != null ? code.hashCode() : 0;
			result = result * 37 + (name != null ? name.hashCode() : 0);
			result = result * 37 + (hot != null ? hot.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCity> {

		private static final long serialVersionUID = 1L;

		public String code;

		public String name;

		public Integer hot;

		public Builder() {
		}

		public Builder(MCity message) {
			super(message);
			if (message == null)
				return;
			this.code = message.code;
			this.name = message.name;
			this.hot = message.hot;
		}

		@Override
		public MCity build() {
			return new MCity(this);
		}

	}

}
