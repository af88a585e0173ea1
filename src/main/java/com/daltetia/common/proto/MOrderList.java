/*
 * Wraps a repeated list of MOrderMini summaries as a Wire protocol-buffer message, with a Builder
 * for assembly and equality based on that single list.
 */
package com.daltetia.common.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MOrderList extends Message {

	public static final List<MOrderMini> DEFAULT_ORDER = immutableCopyOf(null);

	@ProtoField(tag = 1, label = Message.Label.REPEATED, messageType = MOrderMini.class)
	public List<MOrderMini> order = immutableCopyOf(null);

	public MOrderList() {
	}

	private MOrderList(MOrderList.Builder builder) {
		this(builder.order);
		setBuilder(builder);
	}

	public MOrderList(List<MOrderMini> order) {
		this.order = immutableCopyOf(order);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof MOrderList))
			return false;
		MOrderList o = (MOrderList) obj;
		return equals(order, o.order);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// The list is the only field, so the hash is just its List.hashCode, or 1 when null.
			// An empty list also gives 1, since Java's list hash starts at 1, and that result is
			// cached like any other.
			result = order != null ? order.hashCode() : 1;
			hashCode = result;
		}
		return result;
	}

	public static final class Builder extends Message.Builder<MOrderList> {

		private static final long serialVersionUID = 1L;
		public List<MOrderMini> order;

		public Builder() {
		}

		public Builder(MOrderList message) {
			super(message);
			if (message == null)
				return;
			this.order = MOrderList.copyOf(message.order);
		}

		@Override
		public MOrderList build() {
			return new MOrderList(this);
		}
	}
}
