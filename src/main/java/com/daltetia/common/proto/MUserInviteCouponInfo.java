/*
 * Holds one invite coupon entry as a Wire message of a string id, a string img and an int32 total,
 * tags 1 to 3. Builder fields pass through build() and the private constructor into the
 * three-argument constructor before setBuilder is called. equals and the cached hashCode use all
 * three fields.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserInviteCouponInfo extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String id;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String img;

	/**
	 * total is a boxed Integer, so it is null when unset, and unboxing it without a check throws
	 * NullPointerException.
	 */
	@ProtoField(tag = 3, type = Datatype.INT32)
	public Integer total;

	public MUserInviteCouponInfo() {
	}

	private MUserInviteCouponInfo(Builder builder) {
		this(builder.id, builder.img, builder.total);
		setBuilder(builder);
	}

	public MUserInviteCouponInfo(String id, String img, Integer total) {
		this.id = id;
		this.img = img;
		this.total = total;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserInviteCouponInfo))
			return false;
		MUserInviteCouponInfo o = (MUserInviteCouponInfo) obj;
		return equals(id, o.id) && equals(img, o.img) && equals(total, o.total);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Example: id "a", img null and total 3 hash to 97, then 97*37 = 3589, then 3589*37+3
			// = 132796.
			result = (id != null ? id.hashCode() : 0);
			result = result * 37 + (img != null ? img.hashCode() : 0);
			result = result * 37 + (total != null ? total.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserInviteCouponInfo> {

		private static final long serialVersionUID = 1L;
		public String id;
		public String img;
		public Integer total;

		public Builder() {
		}

		public Builder(MUserInviteCouponInfo message) {
			super(message);
			if (message == null)
				return;
			this.id = message.id;
			this.img = message.img;
			this.total = message.total;
		}

		@Override
		public MUserInviteCouponInfo build() {
			return new MUserInviteCouponInfo(this);
		}
	}
}
