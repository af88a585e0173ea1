/*
 * Wire protobuf message that pairs a string id with a nested SSocialDateUser. It is built directly
 * or through the nested Builder, whose build() passes both values through the private constructor.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SSocialDateVisit extends Message {

	/** 标识 */
	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public String id;
	/** 用户 */
	@ProtoField(tag = 2)
	public SSocialDateUser user;

	public SSocialDateVisit() {
	}

	/**
	 * setBuilder runs only after the public constructor has placed both field values.
	 */
	private SSocialDateVisit(Builder builder) {
		this(builder.id, builder.user);
		setBuilder(builder);
	}

	public SSocialDateVisit(String id, SSocialDateUser user) {
		this.id = id;
		this.user = user;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SSocialDateVisit))
			return false;
		SSocialDateVisit o = (SSocialDateVisit) obj;
		return equals(id, o.id) && equals(user, o.user);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The hash is id's hash times 37 plus user's hash, with nulls counting as 0. For
			// example, id "a" with no user gives 97*37 = 3589.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (user != null ? user.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SSocialDateVisit> {
		private static final long serialVersionUID = 1L;
		public String id;
		public SSocialDateUser user;

		public Builder() {
		}

		/**
		 * A null message leaves both fields null. Otherwise user is the same object reference as
		 * in message.
		 */
		public Builder(SSocialDateVisit message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.user = message.user;
		}

		@Override
		public SSocialDateVisit build() {
			return new SSocialDateVisit(this);
		}
	}
}
