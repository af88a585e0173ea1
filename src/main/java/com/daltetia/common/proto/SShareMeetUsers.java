/*
 * Wire protobuf message wrapping a repeated SShareMeetUser list, named user, under tag 1.
 * Builder(SShareMeetUsers) copies the list through copyOf for editing, and build() sends it back
 * through immutableCopyOf in the list constructor.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class SShareMeetUsers extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = SShareMeetUser.class)
	public List<SShareMeetUser> user;

	public SShareMeetUsers() {
		this.user = new ArrayList<SShareMeetUser>();
	}

	private SShareMeetUsers(Builder builder) {
		this(builder.user);
		setBuilder(builder);
	}

	public SShareMeetUsers(List<SShareMeetUser> user) {
		this.user = immutableCopyOf(user);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof SShareMeetUsers))
			return false;
		SShareMeetUsers o = (SShareMeetUsers) obj;
		return equals(user, o.user);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// With only one field, the hash is the list's own hash, or 1 when the list is null.
			// Under List.hashCode an empty list also hashes to 1.
			result = (user != null ? user.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<SShareMeetUsers> {

		private static final long serialVersionUID = 1L;
		public List<SShareMeetUser> user;

		public Builder() {
		}

		public Builder(SShareMeetUsers message) {
			super(message);
			if (message == null)
				return;
			this.user = copyOf(message.user);
		}

		@Override
		public SShareMeetUsers build() {
			return new SShareMeetUsers(this);
		}
	}
}
