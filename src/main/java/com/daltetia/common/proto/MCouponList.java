/*
 * Wraps a repeated list of MCoupon messages as the single field of a Wire message, with a Builder,
 * an equals over the list and a cached hashCode.
 */
package com.daltetia.common.proto;

import java.util.ArrayList;
import java.util.List;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class MCouponList extends Message {

	@ProtoField(tag = 1, label = Label.REPEATED, messageType = MCoupon.class)
	public List<MCoupon> list;

	public MCouponList() {
		// The no-argument constructor gives an empty ArrayList rather than null, so code reading
		// list after it need not check for null.
		this.list = new ArrayList<MCoupon>();
	}

	private MCouponList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MCouponList(List<MCoupon> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MCouponList))
			return false;
		MCouponList o = (MCouponList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// A null list hashes to 1 rather than 0, so the value is cached instead of recomputed;
			// an empty list also hashes to 1 under the List.hashCode rule.
			result = (list != null ? list.hashCode() : 1);
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MCouponList> {

		private static final long serialVersionUID = 1L;
		public List<MCoupon> list;

		public Builder() {
		}

		public Builder(MCouponList message) {
			super(message);
			if (message == null)
				return;
			this.list = copyOf(message.list);
		}

		@Override
		public MCouponList build() {
			return new MCouponList(this);
		}
	}
}
