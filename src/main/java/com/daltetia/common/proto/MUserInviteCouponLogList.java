/*
 * Wraps a repeated list of MUserInviteCouponLog entries in one field, tag 1, with a Builder, an
 * equals over the list and a cached hashCode.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserInviteCouponLogList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MUserInviteCouponLog.class)
	public List<MUserInviteCouponLog> UserInviteCouponLog;

	public MUserInviteCouponLogList() {
		// The field is an empty ArrayList, not null, after this constructor.
		this.UserInviteCouponLog = new ArrayList<MUserInviteCouponLog>();
	}

	private MUserInviteCouponLogList(Builder builder) {
		this(builder.UserInviteCouponLog);
		setBuilder(builder);
	}

	public MUserInviteCouponLogList(List<MUserInviteCouponLog> UserInviteCouponLog) {
		// This list constructor is also where build() ends up, through the private constructor.
		this.UserInviteCouponLog = immutableCopyOf(UserInviteCouponLog);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserInviteCouponLogList))
			return false;
		MUserInviteCouponLogList o = (MUserInviteCouponLogList) obj;
		return equals(UserInviteCouponLog, o.UserInviteCouponLog);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Null and empty lists both give 1 here, the empty case by the List.hashCode rule, so
			// two messages that differ only in null versus empty share a hash.
			result = (UserInviteCouponLog != null ? UserInviteCouponLog.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserInviteCouponLogList> {

		private static final long serialVersionUID = 1L;
		public List<MUserInviteCouponLog> UserInviteCouponLog;

		public Builder() {
		}

		public Builder(MUserInviteCouponLogList message) {
			super(message);
			// A null source leaves the builder's list null.
			if (message == null)
				return;
			this.UserInviteCouponLog = copyOf(message.UserInviteCouponLog);
		}

		@Override
		public MUserInviteCouponLogList build() {
			return new MUserInviteCouponLogList(this);
		}
	}
}
