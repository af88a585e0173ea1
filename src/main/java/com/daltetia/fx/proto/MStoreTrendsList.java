/*
 * Wire protobuf message wrapping a repeated field of MStoreTrends messages under tag 1. Both the
 * public constructor and build() pass the list through immutableCopyOf, so a built message holds
 * an unmodifiable list, and an unset list becomes empty rather than null.
 */
package com.daltetia.fx.proto;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.List;

public final class MStoreTrendsList extends Message {

	public static final List<MStoreTrends> DEFAULT_LIST = immutableCopyOf(null);

	@ProtoField(label = Message.Label.REPEATED, messageType = MStoreTrends.class, tag = 1)
	public List<MStoreTrends> list = immutableCopyOf(null);

	public MStoreTrendsList() {
	}

	private MStoreTrendsList(Builder builder) {
		this(builder.list);
		setBuilder(builder);
	}

	public MStoreTrendsList(List<MStoreTrends> list) {
		this.list = immutableCopyOf(list);
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof MStoreTrendsList)) {
			return false;
		}
		MStoreTrendsList other = (MStoreTrendsList) object;
		return equals(list, other.list);
	}

	@Override
	public int hashCode() {
		int result = hashCode;
		// A null list hashes to 1 instead of 0 so the cache still fills; an empty list also gives
		// 1, since List.hashCode starts from 1.
		return result != 0 ? result : (hashCode = list != null ? list
				.hashCode() : 1);
	}

	public static final class Builder extends Message.Builder<MStoreTrendsList> {

		private static final long serialVersionUID = 1L;

		public List<MStoreTrends> list;

		public Builder() {
		}

		public Builder(MStoreTrendsList message) {
			super(message);
			if (message == null)
				return;
			// copyOf gives the builder its own list, so adding to the builder does not touch the
			// message it was made from.
			this.list = copyOf(message.list);
		}

		@Override
		public MStoreTrendsList build() {
			return new MStoreTrendsList(this);
		}
	}

}
