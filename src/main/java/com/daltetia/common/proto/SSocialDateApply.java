/*
 * Wire protobuf message carrying one nested SSocialDateUser at tag 1. The Builder can start empty
 * or from an existing message, and build() forwards its user to the field constructor. equals and
 * the cached hashCode depend on user alone.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SSocialDateApply extends Message {

	@ProtoField(tag = 1)
	public SSocialDateUser user;

	public SSocialDateApply() {
	}

	private SSocialDateApply(Builder builder) {
		this(builder.user);
		setBuilder(builder);
	}

	public SSocialDateApply(SSocialDateUser user) {
		this.user = user;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SSocialDateApply))
			return false;
		SSocialDateApply o = (SSocialDateApply) obj;
		return equals(user, o.user);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash is the user's own hash, or 0 when user is null. A result of 0 is not kept,
			// so it is worked out again on every call.
			result = (user != null ? user.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SSocialDateApply> {

		private static final long serialVersionUID = 1L;
		public SSocialDateUser user;

		public Builder() {
		}

		public Builder(SSocialDateApply message) {
			super(message);
			if (message == null)
				return;
			this.user = message.user;
		}

		@Override
		public SSocialDateApply build() {
			return new SSocialDateApply(this);
		}
	}
}
