/*
 * Wraps a repeated list of MUnionBoonCouponType as a single-field Wire message at tag 1. Whether
 * it comes from the public constructor or from Builder.build(), the list runs through
 * immutableCopyOf. Equality and hashing depend only on that list, and the hash is cached in the
 * inherited hashCode field.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MUnionBoonCouponTypeList extends Message {

	public static final List<MUnionBoonCouponType> DEFAULT_LIST = immutableCopyOf(null);

	/**
	 * The list is initialised to DEFAULT_LIST, so the no-arg constructor leaves a list here
	 * instead of null.
	 */
	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MUnionBoonCouponType.class)
	public List<MUnionBoonCouponType> list = DEFAULT_LIST;

	public MUnionBoonCouponTypeList() {
	}

	private MUnionBoonCouponTypeList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MUnionBoonCouponTypeList(List<MUnionBoonCouponType> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MUnionBoonCouponTypeList))
			return false;
		MUnionBoonCouponTypeList o = (MUnionBoonCouponTypeList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list yields 1, the same as an empty list's hash, so the cached value is 0
			// only when the element fold happens to wrap around to 0.
			result = list != null ? list.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends
			Message.Builder<MUnionBoonCouponTypeList> {

		private static final long serialVersionUID = 1L;

		public List<MUnionBoonCouponType> list;

		public Builder() {
		}

		public Builder(MUnionBoonCouponTypeList message) {
			super(message);
			if (message == null)
				return;
			// copyOf is applied only when a message is given, and the no-arg Builder leaves list
			// null.
			this.list = copyOf(message.list);
		}

		@Override
		public MUnionBoonCouponTypeList build() {
			return new MUnionBoonCouponTypeList(this);
		}
	}
}
