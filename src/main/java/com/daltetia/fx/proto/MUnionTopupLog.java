/*
 * Wire message with no fields, so any two instances are equal; its Builder's build() creates an
 * instance through the private constructor, which only calls setBuilder.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUnionTopupLog extends Message {

	public MUnionTopupLog() {
	}

	private MUnionTopupLog(Builder builder) {
		setBuilder(builder);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUnionTopupLog))
			return false;
		// With no fields to compare, any MUnionTopupLog equals any other.
		return true;
	}

	@Override
	public int hashCode() {
		// Returns the inherited hashCode field unchanged, with no fields to fold in.
		int result = hashCode;
		return result;
	}

	public static final class Builder extends Message.Builder<MUnionTopupLog> {

		private static final long serialVersionUID = 1L;

		public Builder() {
		}

		public Builder(MUnionTopupLog message) {
			super(message);
		}

		@Override
		public MUnionTopupLog build() {
			return new MUnionTopupLog(this);
		}
	}
}
