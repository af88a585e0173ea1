/*
 * Wire protobuf message wrapping one repeated list of SUser at tag 1. Its Builder copies the list
 * from an existing message, and equality and the cached hash depend on the list alone.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SUserList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = SUser.class)
	public List<SUser> users;

	public SUserList() {
		this.users = new ArrayList<SUser>();
	}

	private SUserList(Builder builder) {
		this(builder.users);
		setBuilder(builder);
	}

	public SUserList(List<SUser> users) {
		this.users = immutableCopyOf(users);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SUserList))
			return false;
		SUserList o = (SUserList) obj;
		return equals(users, o.users);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1, the same as an empty one, so an empty SUserList gets 1, and
			// that value is cached.
			result = (users != null ? users.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SUserList> {

		private static final long serialVersionUID = 1L;
		public List<SUser> users;

		public Builder() {
		}

		public Builder(SUserList message) {
			super(message);
			if (message == null)
				return;
			this.users = copyOf(message.users);
		}

		@Override
		public SUserList build() {
			return new SUserList(this);
		}
	}
}
