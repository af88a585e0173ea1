/*
 * Wire protobuf message with two string fields, id and name, built directly or through its
 * Builder, with null-tolerant equals and a cached hashCode.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUnionInfo extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String name;

	public MUnionInfo() {
	}

	private MUnionInfo(Builder builder) {
		this(builder.id, builder.name);
		setBuilder(builder);
	}

	public MUnionInfo(String id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUnionInfo))
			return false;
		MUnionInfo o = (MUnionInfo) obj;
		// Compares id first, then name, using the inherited null-tolerant two-argument equals.
		return equals(id, o.id) && equals(name, o.name);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: id "a" and name "b" give 97*37 + 98 = 3687; two nulls give 0, which is
			// never cached, so it is recomputed on each call.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (name != null ? name.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUnionInfo> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String name;

		public Builder() {
		}

		public Builder(MUnionInfo message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.name = message.name;
		}

		@Override
		public MUnionInfo build() {
			return new MUnionInfo(this);
		}
	}
}
