/*
 * Wraps a repeated list of MUserInviteCouponInfo messages in one field, tag 1, whose Java name
 * begins with a capital letter, with a Builder, an equals and a cached hashCode.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserInviteCouponList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MUserInviteCouponInfo.class)
	public List<MUserInviteCouponInfo> UserInviteCouponInfo;

	public MUserInviteCouponList() {
		// Starting from an empty ArrayList keeps the field non-null after the no-argument
		// constructor.
		this.UserInviteCouponInfo = new ArrayList<MUserInviteCouponInfo>();
	}

	private MUserInviteCouponList(Builder builder) {
		this(builder.UserInviteCouponInfo);
		setBuilder(builder);
	}

	public MUserInviteCouponList(List<MUserInviteCouponInfo> UserInviteCouponInfo) {
		this.UserInviteCouponInfo = immutableCopyOf(UserInviteCouponInfo);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserInviteCouponList))
			return false;
		MUserInviteCouponList o = (MUserInviteCouponList) obj;
		return equals(UserInviteCouponInfo, o.UserInviteCouponInfo);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list counts as 1, matching an empty list's List.hashCode, so both values are
			// cached; a filled list hashes through each element's MUserInviteCouponInfo.hashCode.
			result = (UserInviteCouponInfo != null ? UserInviteCouponInfo.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserInviteCouponList> {

		private static final long serialVersionUID = 1L;
		public List<MUserInviteCouponInfo> UserInviteCouponInfo;

		public Builder() {
		}

		public Builder(MUserInviteCouponList message) {
			super(message);
			// With a null source, the builder's list stays null, and build() then hands null to
			// the list constructor.
			if (message == null)
				return;
			this.UserInviteCouponInfo = copyOf(message.UserInviteCouponInfo);
		}

		@Override
		public MUserInviteCouponList build() {
			return new MUserInviteCouponList(this);
		}
	}
}
