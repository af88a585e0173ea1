/*
 * Wraps a repeated list of MUnionBoonCoupon as a one-field Wire message at tag 1. The constructor
 * and Builder.build() both pass the list through immutableCopyOf, and equals and hashCode depend
 * on nothing but that list.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUnionBoonCouponList extends Message {

	public static final List<MUnionBoonCoupon> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MUnionBoonCoupon.class)
	public List<MUnionBoonCoupon> list = DEFAULT_LIST;

	public MUnionBoonCouponList() {
	}

	private MUnionBoonCouponList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	/**
	 * build() also comes through here, so a list set on the builder and a list passed in directly
	 * take the same path.
	 */
	public MUnionBoonCouponList(List<MUnionBoonCoupon> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUnionBoonCouponList))
			return false;
		MUnionBoonCouponList o = (MUnionBoonCouponList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list gives 1. A list's own hash starts at 1 and folds in its elements with
			// 31, so an empty list also gives 1, and two lists with equal elements in the same
			// order hash alike.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<MUnionBoonCouponList> {

		private static final long serialVersionUID = 1L;

		public List<MUnionBoonCoupon> list;

		public Builder() {
		}

		public Builder(MUnionBoonCouponList message) {
			super(message);
			// A null source leaves list null, and build() then hands that null to immutableCopyOf.
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MUnionBoonCouponList build() {
			return new MUnionBoonCouponList(this);
		}
	}
}
