/*
 * Wraps a repeated field of MDirectOrder messages as a Wire message. Each constructor path stores
 * the list through immutableCopyOf, so the message holds an unmodifiable copy and a null argument
 * becomes an empty list. The Builder keeps a mutable copy made with copyOf until build().
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

import static com.squareup.wire.Message.Label.REPEATED;

public final class MDirectOrderList extends Message {

	public static final List<MDirectOrder> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(tag = 1, label = REPEATED, messageType = MDirectOrder.class)
	public List<MDirectOrder> list = immutableCopyOf(null);

	public MDirectOrderList() {}

	private MDirectOrderList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MDirectOrderList(List<MDirectOrder> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this) return true;
		if (!(obj instanceof MDirectOrderList)) return false;
		MDirectOrderList o = (MDirectOrderList) obj;
		return equals(list, o.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// An empty list hashes to 1, the same value used when list is null, so either case caches
		// as 1.
		return result != 0 ? result : (hashCode = list != null ? list.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MDirectOrderList> {

		private static final long serialVersionUID = 1L;

		public List<MDirectOrder> list;

		public Builder() {
			super();
		}

		public Builder(MDirectOrderList message) {
			super(message);
			if (message == null) return;
			this.list = copyOf(message.list);
		}

		@Override
		public MDirectOrderList build() {
			return new MDirectOrderList(this);
		}
	}

}
