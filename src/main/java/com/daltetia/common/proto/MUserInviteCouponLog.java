/*
 * Holds one entry of the invite coupon log as a Wire message of five string fields, tags 1 to 5:
 * coupon, logo, num, useDay and useTime. Values go from the Builder fields through build() and the
 * private constructor into the five-argument constructor, followed by setBuilder. equals compares
 * all five in order, and hashCode combines them with a factor of 37 and caches the result in the
 * inherited hashCode field.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserInviteCouponLog extends Message {

	@ProtoField(tag = 1, type = Datatype.STRING)
	public String coupon;

	@ProtoField(tag = 2, type = Datatype.STRING)
	public String logo;

	/**
	 * num is a string, not an integer, so counting or summing with it needs parsing first.
	 */
	@ProtoField(tag = 3, type = Datatype.STRING)
	public String num;

	@ProtoField(tag = 4, type = Datatype.STRING)
	public String useDay;

	@ProtoField(tag = 5, type = Datatype.STRING)
	public String useTime;

	public MUserInviteCouponLog() {
	}

	private MUserInviteCouponLog(Builder builder) {
		// Every argument is a String, so the compiler cannot catch a swap; the order must match
		// the public constructor's parameters.
		this(builder.coupon, builder.logo, builder.num, builder.useDay, builder.useTime);
		setBuilder(builder);
	}

	public MUserInviteCouponLog(String coupon, String logo, String num, String useDay, String useTime) {
		this.coupon = coupon;
		this.logo = logo;
		this.num = num;
		this.useDay = useDay;
		this.useTime = useTime;
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserInviteCouponLog))
			return false;
		MUserInviteCouponLog o = (MUserInviteCouponLog) obj;
		return equals(coupon, o.coupon) && equals(logo, o.logo) && equals(num, o.num) &&
				equals(useDay, o.useDay) && equals(useTime, o.useTime);
	}

	@Override
	public int hashCode() {
		// The value is cached after the first nonzero result, so the fields should not change once
		// the message has been hashed.
		int result = hashCode;
		if (result == 0) {
			result = (coupon != null ? coupon.hashCode() : 0);
			result = result * 37 + (logo != null ? logo.hashCode() : 0);
			result = result * 37 + (num != null ? num.hashCode() : 0);
			result = result * 37 + (useDay != null ? useDay.hashCode() : 0);
			result = result * 37 + (useTime != null ? useTime.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserInviteCouponLog> {

		private static final long serialVersionUID = 1L;
		public String coupon;
		public String logo;
		public String num;
		public String useDay;
		public String useTime;

		public Builder() {
		}

		public Builder(MUserInviteCouponLog message) {
			super(message);
			if (message == null)
				return;
			this.coupon = message.coupon;
			this.logo = message.logo;
			this.num = message.num;
			this.useDay = message.useDay;
			this.useTime = message.useTime;
		}

		@Override
		public MUserInviteCouponLog build() {
			return new MUserInviteCouponLog(this);
		}
	}
}
