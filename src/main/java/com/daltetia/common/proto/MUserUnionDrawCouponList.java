/*
 * Wire protobuf message that wraps a single repeated field, tag 1, of MUserUnionDrawCoupon
 * entries. It has a Builder that produces instances, and its equality and hashing depend on that
 * list alone.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MUserUnionDrawCouponList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MUserUnionDrawCoupon.class)
	public List<MUserUnionDrawCoupon> list;

	/**
	 * The no-argument constructor leaves a fresh mutable ArrayList. The list constructor and
	 * build() instead store the result of immutableCopyOf.
	 */
	public MUserUnionDrawCouponList() {
		this.list = new ArrayList<MUserUnionDrawCoupon>();
	}

	private MUserUnionDrawCouponList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MUserUnionDrawCouponList(List<MUserUnionDrawCoupon> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUserUnionDrawCouponList))
			return false;
		MUserUnionDrawCouponList o = (MUserUnionDrawCouponList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list contributes 1, the same value List.hashCode gives for an empty list, so
			// null and empty lists hash alike. The result is cached in the inherited hashCode
			// field, where 0 means not yet computed.
			result = (list != null ? list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MUserUnionDrawCouponList> {

		private static final long serialVersionUID = 1L;
		public List<MUserUnionDrawCoupon> list;

		public Builder() {
		}

		public Builder(MUserUnionDrawCouponList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MUserUnionDrawCouponList build() {
			return new MUserUnionDrawCouponList(this);
		}
	}
}
